#!/usr/bin/env python3
"""Prepares the stand-in server of stubs/ for the tests and the start command.

Compiles stubs/src into target/stand-in/classes, makes a fresh key pair whose certificate names the
provider's hosts (never committed), a trust store holding that certificate, and a hosts file that sends
those names to this machine (to the loopback address given, 127.0.0.1 unless said). The JVM that runs the app reads the last two through
-Djdk.net.hosts.file and -Djavax.net.ssl.trustStore (see pom.xml).
"""
import glob, os, subprocess, sys

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
ADDRESS = sys.argv[2] if len(sys.argv) > 2 else "127.0.0.1"
OUT = os.path.join(ROOT, "target", "stand-in")
HOSTS = ["lk.example", "yandex.com", "cabinet-dev.provider.example", "cabinet.provider.example",
         "cabinet.center-a.example", "cabinet.center-b.example", "cabinet.center-c.example",
         "cabinet.center-d.example", "cabinet.center-e.example", "cabinet.center-f.example",
         "cabinet-test.center-f.example"]
PASS = "stand-in"


def main():
    classes = os.path.join(OUT, "classes")
    os.makedirs(classes, exist_ok=True)
    subprocess.run(["javac", "-d", classes] + glob.glob(os.path.join(ROOT, "stubs", "src", "*.java")), check=True)
    keystore, cert, trust = (os.path.join(OUT, n) for n in ("server.p12", "server.cer", "truststore.jks"))
    if not os.path.exists(trust):
        san = ",".join("dns:" + h for h in HOSTS) + ",ip:127.0.0.1"
        subprocess.run(["keytool", "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
                        "-validity", "3650", "-dname", "CN=lk.example", "-ext", "SAN=" + san,
                        "-storetype", "PKCS12", "-keystore", keystore, "-storepass", PASS], check=True)
        subprocess.run(["keytool", "-exportcert", "-alias", "stand-in", "-keystore", keystore,
                        "-storepass", PASS, "-file", cert], check=True)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "stand-in", "-file", cert,
                        "-storetype", "JKS", "-keystore", trust, "-storepass", PASS], check=True)
    with open(os.path.join(OUT, "hosts"), "w") as f:
        f.write("127.0.0.1 localhost\n" + ADDRESS + " " + " ".join(HOSTS) + "\n")


if __name__ == "__main__":
    main()
