#!/bin/bash
# Stops what start.sh started, by the PIDs it recorded. Safe to run twice.
HERE=$(cd "$(dirname "$0")" && pwd)
DATA=${SERVER_DATA:-/var/tmp/lovecollages-server}
cd "$HERE"
for name in parse generate_204; do
  if [ -f $name.pid ] && kill -0 "$(cat $name.pid)" 2>/dev/null; then
    kill "$(cat $name.pid)"
    for i in $(seq 1 20); do kill -0 "$(cat $name.pid)" 2>/dev/null || break; sleep 0.5; done
  fi
  rm -f $name.pid
done
if [ -f postgres.pid ] && kill -0 "$(cat postgres.pid)" 2>/dev/null; then
  runuser -u postgres -- /usr/lib/postgresql/15/bin/pg_ctl -D "$DATA/pgdata" -m fast -w stop >/dev/null
fi
rm -f postgres.pid
echo "backend stopped"
