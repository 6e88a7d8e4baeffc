#!/usr/bin/env bash
# Does for Maven what Android's Gradle plugin does: unpacks the AARs that copy-dependencies
# left in target/aar and target/test-aar onto the class paths, moves the onboarder from the old
# support library to androidx (as Jetifier does), makes R with Debian's aapt and tells
# Robolectric where the resources and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
cat > $t/jarjar/rules.txt <<'EOF'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.app.Fragment** androidx.fragment.app.Fragment@1
rule android.support.v4.content.ContextCompat** androidx.core.content.ContextCompat@1
rule android.support.v4.view.PagerAdapter** androidx.viewpager.widget.PagerAdapter@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v7.app.** androidx.appcompat.app.@1
rule android.support.v7.widget.CardView** androidx.cardview.widget.CardView@1
EOF
res=() pkgs=()
for aar in $t/aar/*.aar $t/test-aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  case "$aar" in
    $t/test-aar/*) classes=$t/test-classes ;;
    *) classes=$t/classes
       if [ -d "$d/res" ]; then
         res+=(-S "$d/res")
         pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
         # aapt 1 takes ids only as <item type="id">
         find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
       fi ;;
  esac
  if [[ "$d" == */onboarder-* ]]; then
    java -cp "$t/jarjar/*" org.pantsbuild.jarjar.Main process $t/jarjar/rules.txt "$d/classes.jar" "$d/androidx.jar"
    mv "$d/androidx.jar" "$d/classes.jar"
    sed -i 's/android\.support\.v4\.view\.ViewPager/androidx.viewpager.widget.ViewPager/; s/android\.support\.v7\.widget\.CardView/androidx.cardview.widget.CardView/' "$d"/res/layout*/*.xml
  fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $classes
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lorlarix
EOF
