#!/bin/bash
# Part of the stand-in for the vendor's server: makes its self-signed PKCS12 keystore (password
# "changeit") with every host of stubs/hosts in the certificate's SAN. The same file is the clients'
# trust store (-Djavax.net.ssl.trustStore). Kept while it is newer than stubs/hosts.
# usage: bash stubs/server/keystore.sh OUT.p12
set -e
out=$1
hosts=$(dirname "$0")/../hosts
[ "$out" -nt "$hosts" ] && exit 0
rm -f "$out"; mkdir -p "$(dirname "$out")"
san=$(awk '!/^#/ && NF { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$hosts")ip:127.0.0.1
keytool -genkeypair -alias stand-in-server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
  -ext "SAN=$san" -keystore "$out" -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
