#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root: unpacks the aars that the dependency plugin
# copied to target/aars, puts their classes into target/classes, compiles their resources with the
# app's through Debian's aapt into R.java and target/resources.ap_, and tells Robolectric where the
# compiled resources and the manifest are.
set -euo pipefail
out=$PWD/target
res=() packages=()
for aar in "$out"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The project keeps its own com/rallanor/rallanor/Manifest.java.
find "$out/generated-sources/r" -name Manifest.java -delete
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.rallanor.rallanor
PROPERTIES
