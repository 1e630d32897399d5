#!/usr/bin/env bash
# Build step run by Maven (generate-sources): turns the AAR/apklib libraries into something javac and
# Robolectric can use, and makes R and the resource package with Debian's aapt.
#   $1 = Maven's target directory. The libraries were copied to $1/aar by maven-dependency-plugin.
set -euo pipefail
T=${1:-target}
BASE=$(cd "$(dirname "$0")/.." && pwd)
APP_PKG=com.raltebex.best.bestapplication
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/generated-sources/viewpagerindicator"

# 1. Unpack each library once; its classes go on the class path (test-only AARs of Robolectric on the test one).
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aars/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  case "$n" in androidx.test.*) out="$T/test-classes";; *) out="$T/classes";; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
  done
  touch "$d/.done"
done

# 2. slidinguppanel 3.4.0 is pre-AndroidX: point its class files at the androidx classes of the same API.
python3 - "$T/classes/com/sothree/slidinguppanel" <<'EOF'
import os, struct, sys
MAP = [(b'android/support/v4/view/', b'androidx/core/view/'),
       (b'android/support/v4/widget/', b'androidx/core/widget/'),
       (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
SIZES = {7: 2, 8: 2, 3: 4, 4: 4, 9: 4, 10: 4, 11: 4, 12: 4, 5: 8, 6: 8, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        data = open(p, 'rb').read()
        count = struct.unpack('>H', data[8:10])[0]
        out, i, k = [data[:10]], 10, 1
        while k < count:
            tag = data[i]
            if tag == 1:
                n = struct.unpack('>H', data[i+1:i+3])[0]
                s = data[i+3:i+3+n]
                for old, new in MAP:
                    s = s.replace(old, new)
                out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
                i += 3 + n
            else:
                out.append(data[i:i+1+SIZES[tag]])
                i += 1 + SIZES[tag]
            k += 2 if tag in (5, 6) else 1
        out.append(data[i:])
        open(p, 'wb').write(b''.join(out))
EOF

# 3. viewpagerindicator is served only as an apklib (source + res): compile its sources against AndroidX.
V="$T/aars/viewpagerindicator"
if [ ! -f "$V/.done" ]; then
  rm -rf "$V"; mkdir -p "$V"; unzip -qo "$T"/aar/com.viewpagerindicator.library-*.apklib -d "$V"
  rm -rf "$T/generated-sources/viewpagerindicator"; cp -r "$V/src" "$T/generated-sources/viewpagerindicator"
  find "$T/generated-sources/viewpagerindicator" -name '*.java' -exec sed -i \
    -e 's/android\.support\.v4\.view\.ViewPager/androidx.viewpager.widget.ViewPager/g' \
    -e 's/android\.support\.v4\.view\.PagerAdapter/androidx.viewpager.widget.PagerAdapter/g' \
    -e 's/android\.support\.v4\.view\./androidx.core.view./g' \
    -e 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' {} +
  touch "$V/.done"
fi

# 4. Library resources, patched where they use forms that only aapt2 reads.
R_DIRS=() ; PKGS=()
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  case "$n" in androidx.test.*|viewpagerindicator) continue;; esac
  if [ ! -f "$d/.res-patched" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' {} +
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's|<attr format="[a-z]+" name="(android:[A-Za-z]+)"\s*/>|<attr name="\1"/>|g' {} +
    if [ -f "$d/res/layout/material_timepicker_dialog.xml" ]; then
      cat > "$d/res/values/aapt1-ids.xml" <<'EOF'
<?xml version="1.0" encoding="utf-8"?>
<resources>
  <item type="id" name="material_clock_period_am_button"/>
  <item type="id" name="material_clock_period_pm_button"/>
  <item type="id" name="material_timepicker_view"/>
  <item type="id" name="material_textinput_timepicker"/>
  <item type="id" name="material_clock_display"/>
  <item type="id" name="material_clock_period_toggle"/>
  <item type="id" name="material_hour_tv"/>
  <item type="id" name="material_minute_tv"/>
  <item type="id" name="material_timepicker_mode_button"/>
  <item type="id" name="material_timepicker_ok_button"/>
</resources>
EOF
    fi
    touch "$d/.res-patched"
  fi
  R_DIRS+=(-S "$d/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
R_DIRS+=(-S "$V/res"); PKGS+=(com.viewpagerindicator)

# 5. R for the app (app res first: in aapt 1 the leftmost -S wins) and the resource package Robolectric reads.
GEN="$T/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${R_DIRS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_"
APP_R="$GEN/${APP_PKG//.//}/R.java"
sed -i 's/public static final class /public static class /' "$APP_R"
# Each library's R: its inner classes extend the app's, so the libraries' field look-ups find the merged ids.
for p in "${PKGS[@]}"; do
  [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    grep -oE '^    public static class [a-z_]+' "$APP_R" | awk '{print $4}' | while read -r c; do
      echo "  public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

# 6. Robolectric's view of the app: merged manifest and resource package.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$APP_PKG
EOF
