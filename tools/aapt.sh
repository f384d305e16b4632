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
    case "$aar" in */com/android/support/*) touch "$dir/.support" ;; esac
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

DIRS=()
for ((i=${#AARS[@]}-1; i>=0; i--)); do   # dependencies first: a later -R wins an overlay
  DIRS+=("$(unpack "${AARS[$i]}" $T/classes)")
done

# uCrop's crop screen runs on the old support library (com.android.support 24.2.0) beside AndroidX. In the
# support libraries' resources: each attr AndroidX also defines becomes a plain reference, their layouts are
# renamed sv7_* (their R classes point there, so AndroidX's layouts of the same name don't reach support code),
# and the one @android:drawable/ reference (in a media-notification layout the app never shows) is dropped.
SUPPORT=()
for dir in "${DIRS[@]}"; do [ -f "$dir/.support" ] && [ ! -f "$dir/renamed-layouts.txt" ] && SUPPORT+=("$dir"); done
if [ ${#SUPPORT[@]} -gt 0 ]; then
  perl -e '
    my (%def, @support); for my $dir (@ARGV) { if (-f "$dir/.support") { push @support, $dir unless -f "$dir/renamed-layouts.txt"; next }
      for my $f (glob "$dir/res/values*/*.xml") { open my $h, $f; local $/; my $s = <$h>;
        while ($s =~ /<attr\b([^>]*?)(\/?)>/g) { my ($a, $sc) = ($1, $2);
          $def{$1} = 1 if $a =~ /\bname="([^":]+)"/ && ($a =~ /format=/ || !$sc) } } }
    for my $dir (@support) {
      my %layout; for my $f (glob "$dir/res/layout*/*.xml") { (my $n = $f) =~ s{.*/|\.xml$}{}g; $layout{$n} = 1;
        (my $to = $f) =~ s{/([^/]+)$}{/sv7_$1}; rename $f, $to }
      open my $l, ">", "$dir/renamed-layouts.txt"; print $l "$_\n" for sort keys %layout; close $l;
      for my $f (split /\n/, `find $dir/res -name "*.xml"`) { open my $h, $f; local $/; my $s = <$h>; my $o = $s;
        $s =~ s/\@layout\/(\w+)/$layout{$1} ? "\@layout\/sv7_$1" : $&/ge;
        $s =~ s/\s+android:\w+="\@android:drawable\/\w+"//g;
        my $fix = sub { my ($b, $top) = @_;
          $b =~ s{<attr\b[^>]*?\bname="([^":]+)"[^>]*?(?:/>|>.*?</attr>)}{
            my ($n, $w) = ($1, $&); $def{$n} && $w =~ /format=|<\/attr>/ ? ($top ? "" : "<attr name=\"$n\"/>") : $w }gse; $b };
        $s =~ s{(<declare-styleable\b.*?</declare-styleable>)|((?:(?!<declare-styleable\b).)+)}{defined $1 ? $fix->($1, 0) : $fix->($2, 1)}gse;
        if ($s ne $o) { open my $w, ">", $f or die; print $w $s; close $w } }
    }
  ' "${DIRS[@]}"
fi

RES=()
LIBS=()
for dir in "${DIRS[@]}"; do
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
    my %renamed; if (open my $l, "<", "$dir/renamed-layouts.txt") { chomp(my @n = <$l>); @renamed{@n} = () }
    my %types; open my $r, "<", "$dir/R.txt" or die;
    while (<$r>) { next unless /^(int(?:\[\])?) (\w+) (\w+) /;
      my $v = $id{"$2 " . ($2 eq "layout" && exists $renamed{$3} ? "sv7_$3" : $3)}; next unless defined $v;
      push @{$types{$2}}, $1 eq "int" ? "public static int $3 = $v;" : "public static int[] $3 = $v;" }
    (my $path = "$gen/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $path);
    open my $o, ">", "$path/R.java" or die; print $o "package $pkg;\npublic final class R {\n";
    for my $t (sort keys %types) { print $o " public static final class $t {\n"; print $o "  $_\n" for @{$types{$t}}; print $o " }\n" }
    print $o "}\n";
  }
' $GEN $A/R.txt "${LIBS[@]}"
