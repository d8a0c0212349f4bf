#!/usr/bin/env bash
# Installs what a fresh machine lacks before `mvn` runs: Debian's aapt and framework resources, the build
# extension that lets Maven put AAR dependencies on the class path, and the class jars and resources of every
# AAR dependency (unzipped into .aars/, git-ignored). Idempotent.
set -euo pipefail
cd "$(dirname "$0")/.."
REPO=$(cd /tmp && mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed 's/\x1b\[[0-9;]*m//g' || true)
[ -d "$REPO" ] || REPO="$HOME/.m2/repository"

if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

EXT="$REPO/local/build/aar-type-handler/1.0/aar-type-handler-1.0.jar"
rm -f "$(dirname "$EXT")"/*.lastUpdated
if [ ! -f "$EXT" ]; then
  tmp=$(mktemp -d); mkdir -p "$tmp/META-INF/plexus"
  cat > "$tmp/META-INF/plexus/components.xml" <<'XML'
<component-set><components><component>
  <role>org.apache.maven.artifact.handler.ArtifactHandler</role><role-hint>aar</role-hint>
  <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
  <configuration><type>aar</type><extension>jar</extension><packaging>aar</packaging><language>java</language><addedToClasspath>true</addedToClasspath></configuration>
</component></components></component-set>
XML
  (cd "$tmp" && jar cf ext.jar META-INF)
  (cd /tmp && mvn -B -q install:install-file -Dfile="$tmp/ext.jar" -DgroupId=local.build -DartifactId=aar-type-handler -Dversion=1.0 -Dpackaging=jar)
  rm -rf "$tmp"
fi

mkdir -p .aars
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:collect -DoutputFile=.aars/deps.txt -DincludeScope=test >/dev/null
# group:artifact:type:version:scope lines
deps=$(sed 's/\x1b\[[0-9;]*m//g' .aars/deps.txt | grep -E '^\s+[^ ]+:[^ ]+:[^ ]+:[^ ]+' | awk '{print $1}' | sort -u)
need=()
for d in $deps; do
  IFS=: read -r g a t v s <<<"$d"
  pom="$REPO/${g//.//}/$a/$v/$a-$v.pom"
  [ -f "$pom" ] && grep -q '<packaging>aar</packaging>' "$pom" || continue
  [ -d ".aars/$a-$v" ] && continue
  need+=("$g:$a:$v")
done
if [ ${#need[@]} -gt 0 ]; then
  tmp=$(mktemp -d)
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    for n in "${need[@]}"; do IFS=: read -r g a v <<<"$n"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'; } > "$tmp/pom.xml"
  mvn -B -q -f "$tmp/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve >/dev/null
  rm -rf "$tmp"
  for n in "${need[@]}"; do IFS=: read -r g a v <<<"$n"
    dir="$REPO/${g//.//}/$a/$v"; aar="$dir/$a-$v.aar"; out=".aars/$a-$v"
    mkdir -p "$out"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
    if [ -f "$out/classes.jar" ]; then
      if ls "$out"/libs/*.jar >/dev/null 2>&1; then
        m=$(mktemp -d); (cd "$m" && for j in "$OLDPWD/$out"/libs/*.jar "$OLDPWD/$out/classes.jar"; do unzip -qo "$j"; done && jar cf "$OLDPWD/$out/merged.jar" .); rm -rf "$m"
        cp "$out/merged.jar" "$dir/$a-$v.jar"
      else
        cp "$out/classes.jar" "$dir/$a-$v.jar"
      fi
      grep -qx "$a-$v.jar>=" "$dir/_remote.repositories" 2>/dev/null || echo "$a-$v.jar>=" >> "$dir/_remote.repositories"
    fi
    if [ -d "$out/res" ]; then
      # aapt v1 reads neither <id name=""/> in values nor attributes newer than the framework it links against
      find "$out/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"/d; s# android:lStar="[^"]*"##g' {} +
    fi
    printf '%s\n' "$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2)" > "$out/package"
  done
fi
