// Serves Parse Server (config.json) over HTTPS on its host and port, with the key and certificate that
// start.sh makes in tls/ (keytool, self-signed for parse-host.example and 127.0.0.1).
const fs = require('fs');
const https = require('https');
const express = require('express');
const { ParseServer } = require('parse-server');
const config = require('./config.json');

(async () => {
  const parse = new ParseServer(config);
  await parse.start();
  const app = express();
  app.use(config.mountPath, parse.app);
  const tls = { pfx: fs.readFileSync(__dirname + '/tls/server.p12'), passphrase: 'lovecollages' };
  https.createServer(tls, app).listen(config.port, config.host);
})();
