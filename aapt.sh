#!/bin/sh
# Run by Maven (generate-sources) after the AARs are copied to target/aar/<scope>/: unpacks each,
# puts its classes on the class path, and makes R and target/resources.ap_ with Debian's aapt.
set -e
t=$(pwd)/target
res="" pkgs=""
for aar in "$t"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$t/aar-unpacked/$scope/$(basename "$aar" .aar)
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  mkdir -p "$dir" "$out"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res $res --extra-packages "${pkgs#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.app.streamining.video\n' \
  "$t/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
