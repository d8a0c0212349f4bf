#!/usr/bin/env bash
# Generates R.java for the app and its AAR libraries with Debian's aapt, packs the resources into
# target/resources.ap_ and writes the test config through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d .aars ] || bash scripts/prepare.sh
args=(-S src/main/res); pkgs=()
for d in .aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -s "$d/package" ]; then pkgs+=("$(cat "$d/package")"); fi
done
mkdir -p target/generated-sources/r target/generated-test-resources/com/android/tools
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ "${assets[@]}" "${args[@]}" --extra-packages "$extra"
cat > target/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.candypot.sleepremote
PROPS
