#!/usr/bin/env bash
# Build step that stands in for the Android Gradle plugin: unpacks the support library AARs
# (their classes ship with the app, as in an APK) and has Debian's aapt make R and the
# resources package, then tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/../.."
target="$(realpath -m "${1:-target}")"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# unpack AAR [classes dir]: a jar whose classes are all filtered out makes unzip exit 11
unpack() {
    unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
}

res_args=()
packages=()
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    classes="$target/classes"
    case "$aar" in "$target"/test-aars/*) classes="$target/test-classes" ;; esac
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unpack "$dir/classes.jar" "$classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unpack "$jar" "$classes"
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.dralero.jnmdi
PROPS
