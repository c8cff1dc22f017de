#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class path (unzipped into target/classes or,
# for test-only AARs, target/test-classes), jetifies the AARs that still use android.support,
# and runs Debian's aapt once over the app's res and every AAR's res: it writes the R classes
# of the app's four packages and of every AAR package, and the linked resources Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f $FRAMEWORK ] || { echo "missing $FRAMEWORK: apt-get install aapt android-framework-res" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
runtime=$(split $T/aar-runtime.txt)
testonly=$(comm -13 <(echo "$runtime" | sort) <(split $T/aar-test.txt | sort))

# AARs built against android.support: rewrite them to androidx once
jetify() { # $1 in.aar -> prints out.aar
  local out=$T/jetified/$(basename "$1")
  if [ ! -f "$out" ]; then
    mkdir -p $T/jetified
    java -cp "$T/jetifier/*" build/Jetify.java "$1" "$out" >&2
  fi
  echo "$out"
}

unpack() { # $1 aar, $2 classes dir
  local aar=$1 name; name=$(basename "$aar" .aar)
  case "$name" in refresh-layout-kernel-*|bga-banner-*) aar=$(jetify "$aar");; esac
  local dir=$T/aars/$name
  if [ ! -f "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    touch "$dir/.stamp"
  fi
  # META-INF/*.kotlin_module stays: Kotlin finds top-level functions through it
  if [ ! -f "$2/.aar-$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'; done
    touch "$2/.aar-$name"
  fi
}

res_args=() packages=()
for aar in $runtime; do
  unpack "$aar" $T/classes
  dir=$T/aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$dir/.res-fixed" ]; then
      # aapt v1 rejects some forms that aapt2 writes
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      touch "$dir/.res-fixed"
    fi
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
done
for aar in $testonly; do unpack "$aar" $T/test-classes; done

extra=com.jallerex.yunlibrary:com.jallerex.loginlibrary:com.jallerex.shoplibrary
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do extra="$extra:$p"; done
stamp=$T/generated-sources/r/.stamp
if [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets -newer $stamp 2>/dev/null | head -1)" ] && [ -f $stamp ] \
   && [ "$(cat $stamp)" = "$extra" ] && [ -f $T/resources.ap_ ]; then
  exit 0
fi
rm -rf $T/generated-sources/r $T/res-app; mkdir -p $T/generated-sources/r
# a copy of the app's res where a forward "@id/x" (which aapt2 accepts) becomes "@+id/x" for aapt v1
cp -r src/main/res $T/res-app
find $T/res-app -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res-app "${res_args[@]}" \
  -A src/main/assets -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
echo "$extra" > $stamp
