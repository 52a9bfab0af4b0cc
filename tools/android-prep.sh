#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin.
#   main: unpack each AAR copied to $AAR_FILES, put its classes.jar (+ libs/*.jar) into $CLASSES,
#         then link the app's res/ with every AAR's res/ using aapt (v1, Debian's) and write
#         R.java for the app package and for each AAR package that has resources, and the
#         linked resource apk (resources.arsc + compiled XML + assets) that Robolectric loads.
#   test: unpack the test-scope AARs (e.g. androidx.test:monitor) into $CLASSES only.
# Needs: bash, unzip, aapt (apt-get install aapt unzip).
set -euo pipefail
mode=${1:?main or test}
: "${AAR_FILES:?}" "${AARS_DIR:?}" "${CLASSES:?}"

command -v unzip >/dev/null || { echo "android-prep: unzip not found: apt-get install unzip" >&2; exit 1; }
shopt -s nullglob
mkdir -p "$AARS_DIR" "$CLASSES"

# AARs are made for aapt2; rewrite the few value forms that aapt (v1) rejects:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr name="android:x" format="..."/>   -> <attr name="android:x"/> (android: attrs are defined already)
aapt1_compat() {
  local f
  for f in "$1"/values*/*.xml; do
    sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
           -e '/<attr [^>]*name="android:/s# format="[^"]*"##' "$f"
  done
}

# 0. forget AARs that are no longer dependencies (a version changed): their res/ would still be linked
for dir in "$AARS_DIR"/*/; do
  dir=${dir%/}
  [ -f "$AAR_FILES/$(basename "$dir").aar" ] || rm -rf "$dir"
done

# 1. unpack every AAR into $AARS_DIR/<artifactId-version>/ and its classes onto the class path
for aar in "$AAR_FILES"/*.aar; do
  dir="$AARS_DIR/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ "$mode" = main ] && [ -d "$dir/res" ] && aapt1_compat "$dir/res"
    touch "$dir/.unpacked"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$CLASSES"
  done
done
# what the jars' headers leave behind is no class
rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/META-INF/versions" "$CLASSES/module-info.class"
[ "$mode" = test ] && exit 0

# 3. aapt: link resources, generate R.java
: "${AAPT:=aapt}" "${MANIFEST:?}" "${RES_DIR:?}" "${FRAMEWORK:?}" "${R_DIR:?}" "${OUT_APK:?}"
: "${ASSETS_DIR:=}"
command -v "$AAPT" >/dev/null || { echo "android-prep: $AAPT not found: apt-get install aapt" >&2; exit 1; }

args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK" -J "$R_DIR" -F "$OUT_APK")
# the app's res/ first: with several -S, the first directory that has a resource wins
[ -d "$RES_DIR" ] && args+=(-S "$RES_DIR")
[ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ] && args+=(-A "$ASSETS_DIR")

# the app's own code reads R from these packages too
pkgs=(${EXTRA_R_PACKAGES:-})
for dir in "$AARS_DIR"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  # an AAR with a non-empty R.txt uses its own R class: have aapt write one for its package
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    # a package whose R the source tree holds already keeps that one (its ids are pinned in public.xml)
    [ -n "$pkg" ] && [ ! -f "$JAVA_SRC/${pkg//.//}/R.java" ] && pkgs+=("$pkg")
  fi
done
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$(dirname "$OUT_APK")"
echo "android-prep: aapt links $(( ${#pkgs[@]} )) library packages against $FRAMEWORK"
"$AAPT" "${args[@]}"
