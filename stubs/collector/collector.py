#!/usr/bin/env python3
# Stand-in for the analytics collector server (the upload endpoint of the analytics SDK): a small
# working replacement on 127.0.0.1. It takes the SDK's gzip JSON POST <baseUrl>event with its
# headers, keeps each batch (GET /events answers them all as JSON), prints what it received, and
# answers 200 with an empty JSON object, as the uploader expects.
#
#   python3 stubs/collector/collector.py [port]      (default 18090; Python 3 standard library only)
import gzip
import json
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

batches = []
lock = threading.Lock()


class Collector(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.path.rstrip("/").split("/")[-1] != "event":
            return self.answer(404, {"error": "no such endpoint"})
        try:
            if self.headers.get("Content-Encoding") == "gzip":
                body = gzip.decompress(body)
            payload = json.loads(body)
        except (OSError, ValueError) as e:
            return self.answer(400, {"error": str(e)})
        headers = {k: self.headers[k] for k in ("X-APP-ID", "X-DEVICE-INFO", "x_event_type") if k in self.headers}
        with lock:
            batches.append({"headers": headers, "payload": payload})
        print("batch %d: %s headers %s deviceInfo.appId=%s" % (len(batches), self.path, json.dumps(headers),
              payload.get("deviceInfo", {}).get("appId")), flush=True)
        for e in payload.get("events", []):
            event = json.loads(e) if isinstance(e, str) else e
            params = {k: next(iter(v.values())) if isinstance(v, dict) and v else v
                      for k, v in event.get("params", {}).items()}
            print("  %s uid=%s adId=%s userValues=%s params=%s" % (
                event.get("name"), event.get("uidValues", {}).get("uid"), event.get("uidValues", {}).get("adId"),
                json.dumps(event.get("userValues"), sort_keys=True), json.dumps(params, sort_keys=True)), flush=True)
        self.answer(200, {})

    def do_GET(self):
        if self.path.rstrip("/") == "/events":
            with lock:
                return self.answer(200, batches)
        self.answer(404, {"error": "no such endpoint"})

    def answer(self, code, value):
        data = json.dumps(value).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18090
    server = ThreadingHTTPServer(("127.0.0.1", port), Collector)
    print("collector on http://127.0.0.1:%d/ (POST /event, GET /events)" % port, flush=True)
    server.serve_forever()
