#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes and
# target/test-classes), then runs Debian's aapt over src/main/res and the unpacked AARs' res: writes R.java for the app
# (final ids) and the libraries, the resources .ap_ and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
base=$PWD
t=$(realpath -m "${1:-target}")
unpack() { # AAR folder, classes folder
  for a in $(find $t/aars/$1 -name '*.aar'); do
    d=${a%.aar}
    [ -d "$d" ] && continue
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (mkdir -p $2 && cd $2 && jar xf "$j" && rm -rf META-INF); fi
    done
  done
}
unpack main $t/classes
unpack test $t/test-classes
res=(-S src/main/res)
pkgs=()
for m in $(find $t/aars/main -name AndroidManifest.xml | grep -v /androidx/ | sort); do
  d=$(dirname "$m")
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.zx.amall
PROPS
