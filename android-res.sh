# Build step run by the pom (generate-sources): copies the AndroidX artifacts of deps.txt into
# target/lib (one Maven run of a generated pom), unpacks them, puts their classes on the class path
# (target/classes, tests' on target/test-classes), then lets Debian's aapt package the app's and the
# libraries' resources into target/app.ap_ (the apk that Robolectric loads) and write the libraries'
# R classes to target/gen.
set -eu
T=target
if [ ! -f $T/x/done ]; then
  items() { # the artifactItems of one section of deps.txt
    sed -n "/^## $1/,/^##/{/^#/d;p}" deps.txt | while read -r g a v t; do
      echo "<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-jar}</type><outputDirectory>lib/$1</outputDirectory></artifactItem>"
    done
  }
  mkdir -p $T/x/main $T/x/test $T/classes $T/test-classes
  cat > $T/deps-pom.xml <<EOF
<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>deps</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><executions><execution>
<phase>initialize</phase><goals><goal>copy</goal></goals><configuration><artifactItems>$(items main)$(items test)</artifactItems>
</configuration></execution></executions></plugin></plugins></build></project>
EOF
  mvn -B -q -f $T/deps-pom.xml initialize
  for kind in main test; do
    out=$T/classes; [ $kind = test ] && out=$T/test-classes
    for f in $T/lib/$kind/*; do
      case $f in
        *.jar) unzip -qo "$f" -d $out ;;
        *.aar)
          d=$T/x/$kind/$(basename "$f" .aar)
          unzip -qo "$f" -d "$d"
          for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done ;;
      esac
    done
  done
  # aapt (API 29) reads neither <id name="x"/> nor android:lStar (API 31).
  for v in $T/x/main/*/res/values/values.xml; do
    sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/name="android:lStar"/d' "$v"
  done
  touch $T/x/done
fi
res="" pkgs=""
for d in $T/x/main/*; do
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
  res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs${pkgs:+:}$p" ;; esac
done
rm -rf $T/gen $T/appR && mkdir -p $T/gen $T/appR
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages "$pkgs" -J $T/gen -F $T/app.ap_ --output-text-symbols $T/appR
# The app's own R is the committed src/main/java/com/dalvetix/app/R.java; res/values/public.xml
# pins its ids, and this check stops the build where one differs from aapt's table.
mv $T/gen/com/dalvetix/app/R.java $T/appR/
grep -o 'int [a-zA-Z_]* *= *0x[0-9a-f]*' src/main/java/com/dalvetix/app/R.java | tr -d ' ' | sed 's/^int//' |
  while IFS== read -r name id; do
    grep -q "int $name=$id;" $T/appR/R.java || { echo "R.java: $name=$id is not aapt's id"; exit 1; }
  done
# core's ColorStateListItem names android:lStar, dropped above: it takes the app attr's index.
sed -i 's/\(public static final int ColorStateListItem_lStar = \([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar = \2;/' \
  $(grep -rl 'ColorStateListItem_lStar = ' $T/gen)
