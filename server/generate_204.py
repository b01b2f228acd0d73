#!/usr/bin/env python3
"""Answers GET /generate_204 with 204 and an empty body, as the connectivity check that
FramesEffectActivity.hasInternetAccess() makes expects. Listens on 127.0.0.1:80."""
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.send_response(204 if self.path == "/generate_204" else 404)
        self.send_header("Content-Length", "0")
        self.end_headers()

    def log_message(self, *args):
        pass


HTTPServer(("127.0.0.1", 80), Handler).serve_forever()
