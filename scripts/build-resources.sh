#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aar (their classes into target/classes)
# and makes R and target/resources.ap_ from src/main/res and the AARs' resources with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r
res=() packages=com.amazonaws.services.s3:com.amazonaws.mobile.client:com.amplifyframework.core
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d target/classes
    if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -n 1)" ]; then
        # Android 10's aapt reads neither <id name=...> nor a format on a redeclared android: attr.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's#</id>#</item>#g' -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
        res+=(-S "$dir/res")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J target/generated-sources/r -F target/resources.ap_
