#!/bin/bash
# Android resource step for the Maven build (called by exec-maven-plugin at generate-sources).
#  - unpacks every AAR that maven-dependency-plugin copied to $TARGET/aars
#  - extracts their classes.jar (+ libs/*.jar) into $TARGET/classes (so javac, surefire and exec:java see them)
#  - runs Debian's aapt v1 over src/main/res + all AAR res/ folders:
#      R.java for the app and for every AAR package -> $TARGET/generated-sources/aapt
#      R.txt -> $TARGET/aapt/R.txt, binary resource table + manifest -> $RES_APK
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${TARGET:?}" "${MANIFEST:?}" "${RES_DIRS:?}" "${RES_APK:?}" "${ASSETS_DIR:=}" "${SKIP_PACKAGES:=}" "${ADD_PACKAGES:=}"
read -r -a RDIRS <<< "$RES_DIRS"; RES_DIR=${RDIRS[0]}
R_ARGS=(); for d in "${RDIRS[@]}"; do [ -d "$d" ] && R_ARGS+=(-S "$d"); done
HERE=$(cd "$(dirname "$0")" && pwd)
AARS=$TARGET/aars; EXPL=$TARGET/aar; GEN=$TARGET/generated-sources/aapt; OUT=$(dirname "$RES_APK")
mkdir -p "$EXPL" "$GEN" "$OUT" "$TARGET/classes"

unz() { # unz ZIP DEST   (unzip when installed, else the JDK's jar tool)
  if [ -z "${NO_UNZIP:-}" ] && command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# --- 0. jetify: AARs built against the old Support Library (file name matches the regex JETIFY) are
#        rewritten to AndroidX (classes.jar and res/) by the served Jetifier (pom: test scope), via the
#        driver build/Jetify.java, into $EXPL/.jetified/; step 1 unpacks that copy instead.
: "${JETIFY:=^io\.github\.scwang90\.}" "${M2_REPO:=$HOME/.m2/repository}"
JET=$EXPL/.jetified; mkdir -p "$JET"; pairs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  if [[ $name =~ $JETIFY ]] && { [ ! -f "$JET/$name.aar" ] || [ "$aar" -nt "$JET/$name.aar" ]; }; then
    pairs+=("$aar" "$JET/$name.aar")
  fi
done
jar_of() { # G:A:V -> its jar in the local repository (that version, else the highest one present)
  local g a v d; IFS=: read -r g a v <<< "$1"; d=$M2_REPO/${g//.//}/$a
  if [ ! -f "$d/$v/$a-$v.jar" ]; then
    v=$(for x in "$d"/*/; do x=$(basename "$x"); [ -f "$d/$x/$a-$x.jar" ] && echo "$x"; done | sort -V | tail -1)
  fi
  [ -n "$v" ] || { echo "android-res: $1 not found in $M2_REPO (set M2_REPO)" >&2; return 1; }
  echo "$d/$v/$a-$v.jar"
}
if [ ${#pairs[@]} -gt 0 ]; then
  jcp=""
  for c in com.android.tools.build.jetifier:jetifier-processor:1.0.0-beta10 com.android.tools.build.jetifier:jetifier-core:1.0.0-beta10 \
           org.ow2.asm:asm:9.11.1 org.ow2.asm:asm-commons:9.11.1 org.ow2.asm:asm-tree:9.11.1 \
           com.google.code.gson:gson:2.10.1 org.jetbrains.kotlin:kotlin-stdlib:1.8.22; do
    jcp+=$(jar_of "$c"):
  done
  echo "[android-res] jetifying $((${#pairs[@]} / 2)) AAR(s)"
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$jcp" "$HERE/Jetify.java" "${pairs[@]}"
fi

# --- 1. unpack AARs (once per AAR file) and move their classes into target/classes
new=0
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); dir=$EXPL/$name
  [[ $name =~ $JETIFY ]] && aar=$JET/$name.aar
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unz "$aar" "$dir"
    if [ -d "$dir/res" ]; then bash "$HERE/sanitize-res.sh" "$dir/res"; fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$TARGET/classes"; fi
    done
    rm -f "$TARGET/classes/META-INF/MANIFEST.MF"
    touch "$dir/.done"; new=1
  fi
done

# --- 2. aapt (skip when nothing changed)
stamp=$OUT/.stamp
if [ $new = 0 ] && [ -f "$stamp" ] && [ -f "$RES_APK" ] && \
   [ -z "$(find "${RDIRS[@]}" "$MANIFEST" ${ASSETS_DIR:+$(ls -d "$ASSETS_DIR" 2>/dev/null)} -newer "$stamp" -print -quit)" ]; then
  echo "[android-res] resources up to date"; exit 0
fi
S_ARGS=(); PKGS=()
for dir in "$EXPL"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && S_ARGS+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
PKGS+=($ADD_PACKAGES)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vxF -f <(printf '%s\n' $SKIP_PACKAGES "") | paste -sd: -)
A_ARGS=(); [ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ] && A_ARGS=(-A "$ASSETS_DIR")

# --- 2a. pinned ids (res/values/public.xml). aapt v1 (10.0.0) rules:
#   * type slot 0x01 must be attr or empty ("First type is not attr!" abort). Unpinned types fill
#     the lowest free slots, so once attr is pinned elsewhere (0x04) EVERY type needs a pin.
#   * gaps are fine: empty type slots and sparse entry indices (0x7f0a05c8 with 500 ids) work.
# Pass 1 (symbols only, without public.xml) lists the resource types present; we then generate
# $PAD/values/zz_public_types.xml with one pin per type that public.xml does not pin (ids: TYPE_IDS).
PUBLIC=$RES_DIR/values/public.xml
PAD=$OUT/pad-res
rm -rf "$PAD"; PAD_ARGS=()
if [ -f "$PUBLIC" ]; then
  : "${TYPE_IDS:=attr=04 bool=05 color=06 dimen=07 drawable=08 font=09 id=0a integer=0b interpolator=0c layout=0d mipmap=0e plurals=0f raw=10 string=11 style=12 anim=13 animator=14 array=15 xml=16 menu=17 transition=18 fraction=19}"
  P1=$OUT/pass1; rm -rf "$P1"; mkdir -p "$P1/res"
  cp -r "$RES_DIR"/. "$P1/res/"; rm -f "$P1/res/values/public.xml"
  "$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" \
    -S "$P1/res" "${R_ARGS[@]:2}" "${S_ARGS[@]}" -J "$P1" --output-text-symbols "$P1" >/dev/null
  mkdir -p "$PAD/values"
  # "type typeid entryid" for every pin in public.xml
  sed -n 's/.*<public[^>]*type="\([^"]*\)"[^>]*id="0x7f\([0-9a-fA-F]\{2\}\)\([0-9a-fA-F]\{4\}\)".*/\1 \2 \3/p' "$PUBLIC" > "$P1/pins.txt"
  awk -v typeids="$TYPE_IDS" -v pad="$PAD" -v pins="$P1/pins.txt" '
    BEGIN {
      n = split(typeids, a, " "); for (i = 1; i <= n; i++) { split(a[i], kv, "="); tid[kv[1]] = kv[2] }
      while ((getline line < pins) > 0) { split(line, f, " "); t = f[1]; pinned[t] = 1
        usedtid[tolower(f[2])] = t }
      print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > (pad "/values/zz_public_types.xml")
      print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > (pad "/values/zz_type_pin_entries.xml")
    }
    $1 == "int" && $2 != "styleable" && !seen[$2 " " $3]++ { cnt[$2]++; if (!($2 in first)) first[$2] = $3 }
    END {
      for (t in cnt) {
        if (!(t in pinned)) {
          if (!(t in tid)) { print "android-res: no type id for resource type " t " (set TYPE_IDS)" > "/dev/stderr"; exit 1 }
          if (tid[t] in usedtid) { print "android-res: type id " tid[t] " of " t " already used by " usedtid[tid[t]] > "/dev/stderr"; exit 1 }
          nm = first[t]
          if (t == "style") { nm = "ZzTypePinStyle"; printf "    <style name=\"%s\"/>\n", nm >> (pad "/values/zz_type_pin_entries.xml") } # R.txt turns dots into _
          printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", t, nm, tid[t] >> (pad "/values/zz_public_types.xml")
        }
      }
      print "</resources>" >> (pad "/values/zz_public_types.xml"); print "</resources>" >> (pad "/values/zz_type_pin_entries.xml")
    }' "$P1/R.txt"
  PAD_ARGS=(-S "$PAD")
fi

# --- 2b. the real aapt run
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${R_ARGS[@]}" "${PAD_ARGS[@]}" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" \
  --extra-packages "$EXTRA" \
  -F "$RES_APK"
{ set +x; } 2>/dev/null
# alias for the attr dropped by sanitize-res.sh step 5 (only when ColorStateListItem_lStar exists)
{ grep -rl 'int ColorStateListItem_lStar' "$GEN" 2>/dev/null || true; } | while read -r f; do
  grep -q 'ColorStateListItem_android_lStar' "$f" ||
    sed -i -E 's/^([[:space:]]*)public static (final )?int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' "$f"
done
touch "$stamp"
echo "[android-res] $(find "$GEN" -name R.java | wc -l) R.java files, $(grep -c . "$OUT/R.txt") symbols, $(wc -c < "$RES_APK") bytes in $RES_APK"
