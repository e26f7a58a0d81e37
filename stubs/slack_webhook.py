"""Stand-in for Slack's incoming webhook, Python 3 standard library only.
Usage: python3 stubs/slack_webhook.py PORT. Listens on 127.0.0.1:PORT, prints the "text" of each
POSTed JSON object and answers 200 ok, or 400 invalid_payload when the body is not JSON with a "text"."""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Webhook(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        try:
            print(json.loads(body)["text"], flush=True)
            code, answer = 200, b"ok"
        except (ValueError, KeyError, TypeError):
            code, answer = 400, b"invalid_payload"
        self.send_response(code)
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)

    def log_message(self, *args):
        pass


HTTPServer(("127.0.0.1", int(sys.argv[1])), Webhook).serve_forever()
