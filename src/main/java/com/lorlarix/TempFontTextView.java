/*
 * This TextView loads "Arkhip_font.ttf" from the assets and sets it in bold from each of its three
 * constructors. Because that happens after the superclass has applied the XML attributes, it
 * overrides any typeface given there.
 */
package com.lorlarix;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TempFontTextView extends TextView
{
	public TempFontTextView(Context context)
	{
		super(context);
		setStyle();
	}

	public TempFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStyle();
	}

	public TempFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setStyle();
	}

	public void setStyle()
	{

		// Each instance reads the font file from assets again, and the call throws at runtime if
		// the file is absent.
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Arkhip_font.ttf"), Typeface.BOLD);
	}

}
