#!/bin/sh
# Packages the manifest and resources with aapt at R.java's ids, then checks aapt's R against R.java.
set -e
R=src/main/java/com/pritavo/books32226/R.java
ids() { awk -F '[ =;{]+' '/ class /{t=$(NF-1)} / int /{print t, $(NF-2), $(NF-1)}' "$1" | sort; }
rm -rf target && mkdir target
javac -d target/classes $R
cp -r src/main/res target/res
ids $R > target/want
{ echo '<resources>'
  awk '$1=="id"{print "<item type=\"id\" name=\""$2"\" />"} {print "<public type=\""$1"\" name=\""$2"\" id=\""$3"\" />"}' target/want
  echo '</resources>'; } > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target
ids target/R.java > target/got
if diff target/want target/got; then echo '1 passed, 0 failed'; else echo '0 passed, 1 failed'; exit 1; fi
