#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied into $1 (their classes.jar into
# target/classes, or target/test-classes for androidx.test) and runs aapt over the app's, the
# stand-ins' and the AARs' resources: R classes into target/generated-sources/r, the resource
# package Robolectric loads into target/resources.ap_.
set -euo pipefail
aars=$1
target=$(dirname "$aars")
res=(-S src/main/res -S stubs/res)
packages=com.db.policylib
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q "$aar" -d "$dir"
    case $(basename "$dir") in
        androidx.test.*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    mkdir -p "$classes"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    if [ -s "$dir/R.txt" ] && [[ ":$packages:" != *":$package:"* ]]; then
        packages+=:$package
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
