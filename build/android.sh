#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Maven puts no AAR on the class path, so each
# copied AAR's classes.jar is unzipped into target/classes (the test AARs' into target/test-classes),
# and an R class is written for each AAR's package from its R.txt, whose values are all 0: each
# resource name gets one id of its own (styleable indexes keep theirs). Then Debian's aapt packages
# the app's manifest into target/app.ap_, the resource apk that Robolectric loads.
set -eu
cd "$(dirname "$0")/../target"
rm -rf aar/unpacked aar/r
for scope in main test; do
    classes=classes
    [ $scope = test ] && classes=test-classes
    for aar in aar/$scope/*.aar; do
        dir=aar/unpacked/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" classes.jar R.txt AndroidManifest.xml -d "$dir" || true # some have no R.txt
        unzip -qo "$dir/classes.jar" -d $classes
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
        [ -s "$dir/R.txt" ] && echo "$package $dir/R.txt"
    done
done > aar/r-files
cut -d' ' -f2 aar/r-files | xargs cat | awk '$1 == "int" && $2 != "styleable" { print $2, $3 }' | sort -u | awk '{ print $0, NR }' > aar/ids
while read -r package rtxt; do
    mkdir -p "aar/r/$package"
    awk -v package="$package" '
        NR == FNR { id[$1 " " $2] = $3; next }
        $1 == "int[]" { body[$2] = body[$2] "        public static int[] " $3 " = " substr($0, index($0, "{")) ";\n"; next }
        { body[$2] = body[$2] "        public static int " $3 " = " ($2 == "styleable" ? $4 : 2130706432 + id[$2 " " $3]) ";\n" }
        END {
            print "package " package ";\n\npublic final class R {"
            for (type in body) print "    public static final class " type " {\n" body[type] "    }"
            print "}"
        }' aar/ids "$rtxt" > "aar/r/$package/R.java"
done < aar/r-files
javac -nowarn -d classes $(find aar/r -name R.java)
aapt package -f -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
