#!/bin/bash
# Starts the test backend in the background: a private PostgreSQL cluster (port 5433), Parse Server over
# HTTPS (127.0.0.1:1337/parse, its certificate made in tls/) and the /generate_204 listener on port 80;
# records their PIDs, waits until they answer, then seeds. Installs what is missing (PostgreSQL from Debian,
# node_modules from the lock file). Safe to run twice. Data lives in $SERVER_DATA (default
# /var/tmp/lovecollages-server).
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
DATA=${SERVER_DATA:-/var/tmp/lovecollages-server}
PGBIN=/usr/lib/postgresql/15/bin
PGPORT=5433
cd "$HERE"
if [ ! -x $PGBIN/initdb ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund --loglevel=error
mkdir -p "$DATA/pgsock" "$DATA/pglog" files
chown postgres:postgres "$DATA" "$DATA/pgsock" "$DATA/pglog"
if [ ! -s "$DATA/pgdata/PG_VERSION" ]; then
  mkdir -p "$DATA/pgdata"; chown postgres:postgres "$DATA/pgdata"; chmod 700 "$DATA/pgdata"
  runuser -u postgres -- $PGBIN/initdb -D "$DATA/pgdata" -U postgres --auth=trust -E UTF8 --locale=C.UTF-8 >/dev/null
fi
if ! runuser -u postgres -- $PGBIN/pg_ctl -D "$DATA/pgdata" status >/dev/null 2>&1; then
  runuser -u postgres -- $PGBIN/pg_ctl -D "$DATA/pgdata" -l "$DATA/pglog/postgres.log" -w \
    -o "-p $PGPORT -k $DATA/pgsock -c listen_addresses=127.0.0.1" start >/dev/null
fi
head -1 "$DATA/pgdata/postmaster.pid" > postgres.pid
P="runuser -u postgres -- psql -h $DATA/pgsock -p $PGPORT -U postgres -v ON_ERROR_STOP=1 -qtA"
$P -c "SELECT 1 FROM pg_roles WHERE rolname='parse'" | grep -q 1 || $P -c "CREATE ROLE parse LOGIN PASSWORD 'parse'"
$P -c "SELECT 1 FROM pg_database WHERE datname='parse'" | grep -q 1 || $P -c "CREATE DATABASE parse OWNER parse"
if [ ! -s tls/truststore.p12 ]; then
  # a self-signed certificate for the app's host name and this machine: the server's key and certificate
  # (server.p12), the certificate alone (server.crt) and a trust store with it for the app's JVM
  rm -rf tls; mkdir tls
  keytool -genkeypair -alias parse-host -keyalg RSA -keysize 2048 -validity 3650 -dname CN=parse-host.example \
    -ext SAN=dns:parse-host.example,ip:127.0.0.1 -keystore tls/server.p12 -storetype PKCS12 -storepass lovecollages 2>/dev/null
  keytool -exportcert -rfc -alias parse-host -keystore tls/server.p12 -storepass lovecollages -file tls/server.crt 2>/dev/null
  keytool -importcert -noprompt -alias parse-host -file tls/server.crt -keystore tls/truststore.p12 \
    -storetype PKCS12 -storepass lovecollages >/dev/null 2>&1
fi
if ! { [ -f parse.pid ] && kill -0 "$(cat parse.pid)" 2>/dev/null; }; then
  NODE_EXTRA_CA_CERTS=tls/server.crt nohup node https.js > parse.log 2>&1 &
  echo $! > parse.pid
fi
if ! { [ -f generate_204.pid ] && kill -0 "$(cat generate_204.pid)" 2>/dev/null; }; then
  nohup python3 generate_204.py > generate_204.log 2>&1 &
  echo $! > generate_204.pid
fi
for i in $(seq 1 120); do
  if curl -sf --cacert tls/server.crt https://127.0.0.1:1337/parse/health >/dev/null \
     && [ "$(curl -s -o /dev/null -w '%{http_code}' http://127.0.0.1/generate_204)" = 204 ]; then
    python3 seed.py >/dev/null
    echo "backend up: postgres $(cat postgres.pid), parse-server $(cat parse.pid), generate_204 $(cat generate_204.pid); seeded"
    exit 0
  fi
  sleep 0.5
done
echo "backend did not come up"; tail -30 parse.log generate_204.log; exit 1
