#!/usr/bin/env bash
# Build step, run by Maven (antrun) before compiling: unpacks the AARs that the dependency plugin
# copied, puts their classes on the class path (test-only AARs on the test class path), and links
# the app's resources with theirs through Debian's aapt, which writes R and target/resources.ap_.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")" && pwd)
res_dirs=()
packages=()
for kind in aars test-aars; do
  classes=$target/classes
  [ "$kind" = test-aars ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ "$kind" = aars ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects <id name=".."/> in values files.
      find "$dir/res" -name '*.xml' -path '*values*' \
        -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
      res_dirs+=(-S "$dir/res")
    fi
  done
done
mkdir -p "$target/generated-sources/r" "$target/assets"
aapt package -f -m --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  -A "$target/assets" -S "$root/src/main/res" "${res_dirs[@]}"
