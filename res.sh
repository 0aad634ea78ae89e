#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources): unpacks the AARs that Maven
# copied to target/aar, puts their classes in target/classes, links their resources with the
# app's own through aapt, writes R for the app and each library package, builds the resource
# apk with the merged assets, and tells Robolectric where all of it is.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
t=$root/target
rm -rf "$t/aar-x" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
cp -r src/main/assets "$t/assets"
res=() packages=()
for aar in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        # aapt v1 takes ids only in the <item type="id"> form.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$d/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.apk"
# aapt refuses the Devanagari asset names, so the assets go into the apk as plain zip entries.
(cd "$t" && jar uf resources.apk assets)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.apk
android_custom_package=com.garredor.geographynotesinhindi
PROPERTIES
