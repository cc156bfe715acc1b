#!/bin/bash
# Make AAR res/ folders digestible by Debian's aapt v1 (10.0.0+r36, framework-res API 29).
# usage: sanitize-res.sh DIR...   (edits files in place; run it on extracted copies only)
set -eu
# 1. aapt2-only value syntax
{ grep -rlE '<id name=|<attr format="[^"]*" name="android:|<dimen name="[^"]*">[0-9.]+%' "$@" --include=*.xml 2>/dev/null || true; } |
while read -r f; do
  sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$f"
done
# 2. aapt v1 rejects forward @id references in layouts/xml: make every @id a @+id
{ grep -rl '"@id/' "$@" --include=*.xml 2>/dev/null || true; } | { grep -v '/values' || true; } |
while read -r f; do sed -i -e 's#"@id/#"@+id/#g' "$f"; done
# 3. aapt2 <macro> (material >= 1.7): inline macro values, drop the definitions
{ grep -rl '<macro name=' "$@" --include=*.xml 2>/dev/null || true; } |
while read -r v; do
  lib=${v%%/res/*}
  sedf=$(mktemp)
  grep -o '<macro name="[^"]*">[^<]*</macro>' "$v" |
    sed -E -e 's/&/\\&/g' -e 's#<macro name="([^"]*)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' > "$sedf"
  for i in 1 2 3; do  # macros may refer to macros
    grep -rl '@macro/' "$lib/res" --include=*.xml | xargs -r sed -i -E -f "$sedf" || true
  done
  sed -i -E '/<macro name="[^"]*">[^<]*<\/macro>/d' "$v"
  rm -f "$sedf"
done
# 4. framework-res.apk is API 29: drop resource folders qualified for API 30+
for d in "$@"; do
  find "$d" -mindepth 1 -type d -regextype posix-extended -regex '.*/res/[^/]*-v(3[0-9]|[4-9][0-9])(-[^/]*)?' -print0 |
    xargs -0 -r rm -rf
done
# 5. core >= 1.7 declares <attr name="android:lStar"/> (API 31) in declare-styleable ColorStateListItem;
#    aapt (API 29 framework) cannot resolve it. Drop it; android-res.sh re-adds the R field
#    ColorStateListItem_android_lStar as an alias of ColorStateListItem_lStar.
{ grep -rl '<attr name="android:lStar"' "$@" --include=*.xml 2>/dev/null || true; } |
while read -r f; do sed -i '/<attr name="android:lStar"[[:space:]]*\/>/d' "$f"; done
