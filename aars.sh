#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/<scope> and merges their classes into
# target/aar-classes/<scope>. For main it also runs Debian's aapt: R for the app and for each
# library package, and target/resources.ap_ (resources and assets) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
scope=$1
classes=target/aar-classes/$scope
rm -rf "$classes" "target/aar-unpacked/$scope"
mkdir -p "$classes"
res=()
packages=()
for aar in target/aar/"$scope"/*.aar; do
    dir=target/aar-unpacked/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
[ "$scope" = main ] || exit 0
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/generated-sources/r -F target/resources.ap_
