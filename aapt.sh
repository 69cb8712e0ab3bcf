#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the class path
# and makes R for the app and for each library with resources, with Debian's aapt.
# Usage: aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
cd "$target/aar"
res_args=()
packages=com.caigin.android.framework
for aar in *.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$name" && mkdir "$name"
  unzip -qo "$aar" -d "$name"
  mkdir -p "$target/classes"
  [ -f "$name/classes.jar" ] && unzip -qo "$name/classes.jar" -d "$target/classes" -x 'META-INF/*'
  for jar in "$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "$name/res" ] && [ -n "$(ls -A "$name/res")" ]; then
    res_args+=(-S "$target/aar/$name/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$name/AndroidManifest.xml" | head -n 1)"
  fi
done
cd - > /dev/null
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
