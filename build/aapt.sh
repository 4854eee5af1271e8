#!/usr/bin/env bash
# Makes, with Debian's aapt, the R classes of every R package (the project's and each AAR's)
# and the resource APK that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
# Each AAR unpacked once into target/aars/<name>/
for f in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$f" .aar)"
  a=$(realpath "$f")
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$a"); }
done
pkgs=(com.velvera.app com.velvera.app.all com.velvera.base com.velvera.base.ui com.velvera.bookshelf
  com.velvera.bookshelf.ui com.velvera.comic com.velvera.comic.ui com.velvera.third com.velvera.third.ui
  com.velvera.ui.qm com.velvera.update.ui io.legado.app)
res=()
for d in "$t"/aars/*/; do
  case "$d" in *monitor*) continue ;; esac
  if [ -d "$d/res" ]; then
    # aapt 1 rejects a format on android: attrs inside a declare-styleable
    find "$d/res" -name 'values*.xml' -exec perl -pi -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m -J "$t/generated-sources/r" -F "$t/resources.ap_" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
