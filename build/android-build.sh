#!/usr/bin/env bash
# Builds the app the way the Android tool chain would, with what Maven and Debian give here:
#   1. unpacks each AAR that Maven copied to OUT/deps (classes, jars, resources, package name);
#   2. aapt (v1, Debian) compiles the app's and the libraries' resources into OUT/resources.ap_ and R.java;
#   3. kotlinc (with the kotlin-android-extensions plugin for kotlinx.android.synthetic) and javac compile
#      src/main/java and stubs/java into OUT/classes, with the libraries' classes beside them;
#   4. writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
# Usage: build/android-build.sh OUT   (Maven calls it with target/ after copying the libraries there).
# DEPS and KOTLINC may point at other folders of libraries and compiler jars.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=$(mkdir -p "${1:-$ROOT/target}" && cd "${1:-$ROOT/target}" && pwd)
DEPS=${DEPS:-$OUT/deps}
KOTLINC=${KOTLINC:-$OUT/kotlinc}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.pelteno.android.takefive
AAR=$OUT/aar
GEN=$OUT/generated-sources/r
rm -rf "$AAR" "$GEN" "$OUT/kotlin-classes" "$OUT/classes"
mkdir -p "$AAR" "$GEN" "$OUT/kotlin-classes" "$OUT/classes"

# 1. AARs
CP=()
ANDROID_ALL=
for f in "$DEPS"/*.jar; do
  case "$f" in *android-all*) ANDROID_ALL=$f ;; *) CP+=("$f") ;; esac
done
RES_DIRS=()
PACKAGES=()
for f in "$DEPS"/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && CP+=("$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && CP+=("$j"); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_DIRS+=("$d/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 reads resources made by aapt2 once three things are changed: <id> tags, formats given again to android:
# attributes in a styleable, and ids used (@id/) before the line that creates them, which it wants declared.
python3 - "${RES_DIRS[@]}" <<'PY'
import os, re, sys
for res in sys.argv[1:]:
    defined, used = set(), set()
    for root, _, files in os.walk(res):
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding='utf-8').read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', fixed)
            fixed = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', fixed)
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', fixed)
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)
            defined |= set(re.findall(r'<item type="id" name="([^"]+)"', fixed))
            used |= set(re.findall(r'"@id/([\w.]+)"', fixed))
    missing = sorted(used - defined)
    if missing:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1-ids.xml'), 'w') as out:
            out.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % m for m in missing) + '</resources>\n')
PY

# 2. Resources
S_ARGS=()
for r in "${RES_DIRS[@]}"; do S_ARGS+=(-S "$r"); done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$ROOT/src/main/res" "${S_ARGS[@]}" -J "$GEN" --extra-packages "$EXTRA" -F "$OUT/resources.ap_"

# 3. Code: Kotlin first (it reads the Java sources), then Java against Kotlin's output.
CLASSPATH_MAIN=$(IFS=:; echo "${CP[*]}"):$ANDROID_ALL
SOURCES=()
while IFS= read -r f; do SOURCES+=("$f"); done < <(find "$ROOT/src/main/java" "$ROOT/stubs/java" "$GEN" -name '*.kt' -o -name '*.java' | sort)
JAVA_SOURCES=()
for f in "${SOURCES[@]}"; do case "$f" in *.java) JAVA_SOURCES+=("$f") ;; esac; done

java -Xmx3g -cp "$KOTLINC/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 1.8 -language-version 1.6 -api-version 1.6 -nowarn \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
  -Xplugin="$(ls "$KOTLINC"/kotlin-android-extensions-*.jar)" \
  -P plugin:org.jetbrains.kotlin.android:package=$PKG \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
  -module-name app -classpath "$CLASSPATH_MAIN" -d "$OUT/kotlin-classes" "${SOURCES[@]}"

javac -nowarn -source 8 -target 8 -encoding UTF-8 -proc:none -Xlint:none -Xmaxerrs 1000 \
  -cp "$OUT/kotlin-classes:$CLASSPATH_MAIN" -d "$OUT/classes" "${JAVA_SOURCES[@]}" > "$OUT/javac.log" 2>&1 \
  || { cat "$OUT/javac.log"; exit 1; }

# The libraries' classes and Kotlin's output join javac's in OUT/classes, the class path of the tests.
cp -r "$OUT/kotlin-classes/." "$OUT/classes/"
for j in "${CP[@]}"; do
  case "$j" in "$AAR"/*) unzip -q -o "$j" -d "$OUT/classes" ;; esac
done

# Robolectric's own AARs (androidx.test) go to the tests' class path.
for f in "$OUT"/test-deps/*.aar; do
  [ -f "$f" ] && [ ! -f "$DEPS/$(basename "$f")" ] || continue
  mkdir -p "$OUT/test-classes" && unzip -q -o -p "$f" classes.jar > "$OUT/test-lib.jar"
  unzip -q -o "$OUT/test-lib.jar" -d "$OUT/test-classes" && rm "$OUT/test-lib.jar"
done

# 4. Robolectric's resource settings
mkdir -p "$OUT/classes/com/android/tools"
cat > "$OUT/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$PKG
EOF
echo "android-build: classes in $OUT/classes, resources in $OUT/resources.ap_"
