#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar-files,
# puts their classes on the class path (target/classes), runs Debian's aapt over the app's res/ and
# every AAR's res/ to make R for com.bj.subway and each library package plus target/resources.ap_,
# and writes the test_config.properties through which Robolectric finds that manifest and those resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for kind in main test; do
  for aar in "$T"/aar-files/$kind/*.aar; do
    d="$T/aars/$kind/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    fi
  done
done

mkdir -p "$T/classes"
if [ ! -f "$T/classes/.aar-classes" ]; then
  for d in "$T"/aars/main/*/; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  done
  touch "$T/classes/.aar-classes"
fi

res_args=(-S src/main/res)
packages=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/aapt" \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.bj.subway
PROPS
