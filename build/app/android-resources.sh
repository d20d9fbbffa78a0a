#!/usr/bin/env bash
# Runs in build/app (generate-sources): links the app's resources with those of the AARs that
# build/android-libs unpacked, through Debian's aapt. It writes R sources for the app and every
# library package, and target/app.ap_, which Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
ROOT=../..
AARS=../android-libs/target/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

packages=za.co.immedia.smartbillboards
resources=()
for dir in $AARS/*/; do
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$package"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resources+=(-S "$dir/res"); fi
done

rm -rf target/generated-sources/r
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M $ROOT/src/main/AndroidManifest.xml \
    -S $ROOT/src/main/res "${resources[@]}" --extra-packages "$packages" -I $FRAMEWORK -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$(cd $ROOT && pwd)/src/main/AndroidManifest.xml
android_custom_package=za.co.immedia.alchemy
PROPS
