#!/usr/bin/env bash
# The build's resource step (run by Maven in generate-sources, from the project's root):
# puts each AAR's classes on the class path, compiles the libraries' and the app's resources with
# Debian's aapt2, and links them against android-all 14 into the apk that Robolectric loads.
# The committed R.java stays the app's R: its ids are kept through --stable-ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/aapt
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/aar $A
rm -rf $GEN $A/app.zip $A/resources.ap_
mkdir -p $GEN

IFS=: read -ra AARS < $T/aars.txt || true
IFS=: read -ra ALL < $T/aars-test.txt || true

unpack() { # aar, classes dir -> prints the unpacked dir
  local aar=$1 name dir
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true; }
    done
  fi
  echo "$dir"
}

for aar in "${ALL[@]}"; do
  case ":$(cat $T/aars.txt):" in
    *":$aar:"*) ;;
    *) unpack "$aar" $T/test-classes >/dev/null ;;
  esac
done

RES=()
LIBS=()
for ((i=${#AARS[@]}-1; i>=0; i--)); do   # dependencies first: a later -R wins an overlay
  dir=$(unpack "${AARS[$i]}" $T/classes)
  name=$(basename "$dir")
  [ -s "$dir/R.txt" ] && LIBS+=("$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$A/$name.zip" ]; then
      # Debian's aapt2 predates resource macros: inline each @macro/x and drop the <macro> elements.
      perl -0 -e '
        my %m; my @files = @ARGV;
        for my $f (@files) { local @ARGV = ($f); my $s = <>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs; }
        for my $f (@files) { local @ARGV = ($f); my $s = <>; my $o = $s;
          $s =~ s/\s*<macro name="[^"]+">.*?<\/macro>//gs; $s =~ s/\@macro\/([\w.]+)/$m{$1}/g;
          if ($s ne $o) { open my $h, ">", $f or die; print $h $s; close $h } }
      ' $(find "$dir/res" -name '*.xml')
      aapt2 compile --dir "$dir/res" -o "$A/$name.zip"
    fi
    RES+=(-R "$A/$name.zip")
  fi
done

aapt2 compile --dir src/main/res -o $A/app.zip

# R.java's ids, in aapt2's stable-ids form; a dotted style name comes back from its R field name.
perl -e '
  my %style; for my $f (glob "src/main/res/values*/*.xml") { open my $h, $f; local $/; my $s = <$h>;
    while ($s =~ /<style\s+name="([^"]+)"/g) { (my $k = $1) =~ tr/./_/; $style{$k} = $1 } }
  open my $r, "src/main/java/com/telleno/ngage/R.java" or die; my $t;
  while (<$r>) { $t = $1 if /class (\w+) \{/;
    printf "com.telleno.ngage:%s/%s = 0x%08x\n", $t, ($t eq "style" && $style{$1}) || $1, $2 if /static int (\w+) = (\d+);/ }
' > $A/stable-ids.txt

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt2 link -o $A/resources.ap_ -I $T/android-all-14.jar --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --warn-manifest-validation "${RES[@]}" -R $A/app.zip "${ASSETS[@]}" --stable-ids $A/stable-ids.txt \
  --output-text-symbols $A/R.txt 2>&1 | grep -v "Unknown chunk type '200'" || true
[ -f $A/resources.ap_ ] || { echo "aapt2 link failed" >&2; exit 1; }

# Each library's R class, as the Android build makes it: the symbols of its R.txt with the linked ids.
perl -e '
  my $gen = shift; my %id;
  open my $h, "<", shift or die; while (<$h>) { $id{"$2 $3"} = $4 if /^(int(?:\[\])?) (\w+) (\w+) (.*)$/ }
  for my $dir (@ARGV) {
    open my $m, "<", "$dir/AndroidManifest.xml" or die; my ($pkg) = join("", <$m>) =~ /package="([^"]+)"/;
    my %types; open my $r, "<", "$dir/R.txt" or die;
    while (<$r>) { next unless /^(int(?:\[\])?) (\w+) (\w+) /; my $v = $id{"$2 $3"}; next unless defined $v;
      push @{$types{$2}}, $1 eq "int" ? "public static int $3 = $v;" : "public static int[] $3 = $v;" }
    (my $path = "$gen/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $path);
    open my $o, ">", "$path/R.java" or die; print $o "package $pkg;\npublic final class R {\n";
    for my $t (sort keys %types) { print $o " public static final class $t {\n"; print $o "  $_\n" for @{$types{$t}}; print $o " }\n" }
    print $o "}\n";
  }
' $GEN $A/R.txt "${LIBS[@]}"
