#!/bin/sh
# Stand-in for the more-apps server (the real address is not in the tree): serves zone.json and its
# two banner images at http://127.0.0.1:8765/, the address in the zone_url string resource.
cd "$(dirname "$0")" && exec python3 -m http.server 8765 --bind 127.0.0.1
