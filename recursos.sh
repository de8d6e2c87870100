#!/usr/bin/env bash
# Paso de la compilación (lo llama pom.xml): Maven no pone un AAR en el class path, así que sus
# clases se abren en target/classes, y aapt2 (Debian) enlaza los recursos de la app y de los AAR,
# escribe cada R.java y el .ap_ que Robolectric lee a través de test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
destino=$1
rm -rf "$destino/aar-x" "$destino/generated-sources/r"
mkdir -p "$destino/aar-x" "$destino/classes" "$destino/generated-sources/r" "$destino/test-classes/com/android/tools"
recursos=()
paquetes=()
for aar in "$destino"/aar/*.aar; do
    dir="$destino/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    (cd "$destino/classes" && jar xf "$dir/classes.jar")
    paquetes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        recursos+=(-R "$dir/res.zip")
    fi
done
aapt2 compile --dir src/main/res -o "$destino/app-res.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --java "$destino/generated-sources/r" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${paquetes[*]}")" "${recursos[@]}" -R "$destino/app-res.zip" \
    -o "$destino/recursos.ap_"
cat > "$destino/test-classes/com/android/tools/test_config.properties" <<FIN
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$destino/recursos.ap_
android_custom_package=com.ralteza.calendariopuertorico
FIN
