#!/usr/bin/env bash
# Run by Maven (generate-sources), after the AARs are copied into target/aar-files. Debian's aapt makes
# R for the app and for every library package, and the resource package that Robolectric loads;
# each AAR's classes go into target/classes; Robolectric's test config gets this checkout's paths.
set -euo pipefail
cd "$(dirname "$0")"
out=$PWD/target
res=() packages=()
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
for file in "$out"/aar-files/*.aar; do
    aar=$out/aars/$(basename "$file" .aar)/
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && (cd "$out/classes" && jar xf "$jar" && rm -rf META-INF)
    done
    if [ -d "${aar}res" ]; then
        # aapt1 takes no <id> tag in library values.
        find "${aar}res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' {} +
        res+=(-S "${aar}res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.briteTro.mathduel
EOF
