#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# copied every resolved AAR to $AAR_DIR/main (compile/runtime) and $AAR_DIR/test (test scope).
#  1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes (main AARs)
#     or target/test-classes (test AARs), which are on every Maven class path
#  2. aapt: R.java for the app and for each library R package, and the resource apk
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${AAR_DIR:?}" "${GEN_DIR:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
OUT=$TARGET/android
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$OUT" "$TARGET/classes" "$TARGET/test-classes"
CONFIG=$TARGET/test-classes/com/android/tools/test_config.properties
STAMP=$OUT/prepared.stamp

# nothing changed since the last run: keep R.java as it is, so javac/kotlinc have nothing to redo
if [ -f "$STAMP" ] && [ -f "$CONFIG" ] && [ -d "$GEN_DIR" ] && [ -d "$TARGET/classes/android/support" ] &&
   [ -z "$(find "$0" "$MANIFEST" "$APP_RES" "$AAR_DIR/main" "$AAR_DIR/test" $( [ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") \
             -maxdepth 64 -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "android-prepare: up to date"; exit 0
fi

# 1. unpack AARs, extract their classes
res_args=()
pkgs=()
for scope in main test; do
  dest=$TARGET/classes; [ "$scope" = test ] && dest=$TARGET/test-classes
  shopt -s nullglob
  for aar in "$AAR_DIR/$scope"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    [ "$scope" = test ] && continue
    # resources and R package of main AARs only
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x "$APP_PACKAGE" | sort -u | paste -sd: -)

# 2. aapt: app res first (highest priority), library res as overlays
rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR"
asset_args=(); [ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APP_RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$GEN_DIR" -F "$OUT/resources.ap_"
set +x
# the app's Manifest class (its custom permissions) is in src/main/java: build that one copy
rm -f "$GEN_DIR/${APP_PACKAGE//.//}/Manifest.java"

# 3. Robolectric reads this from the test class path (what the Android Gradle plugin writes)
mkdir -p "$TARGET/test-classes/com/android/tools" "$OUT/assets"
assets=$OUT/assets; [ -d "$APP_ASSETS" ] && assets=$APP_ASSETS
cat > "$CONFIG" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
touch "$STAMP"
echo "android-prepare: $(( ${#res_args[@]} / 2 )) library res dirs, R packages: $extra"
