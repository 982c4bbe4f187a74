#!/usr/bin/env python3
"""Finds the sources of src/main/java that compile with what exists, and writes the others into the
pom's exclusion list (between <!-- EXCLUDES --> markers).

Starts from an empty list (or from the files given with --keep-out, one path a line), runs the
build's compile phase offline, puts every file that kotlinc or javac reports an error in onto the
list, and repeats until the build compiles. Run from the project root after one online build.
"""
import os
import re
import shutil
import subprocess
import sys

ROOT = os.getcwd()
POM = os.path.join(ROOT, "pom.xml")
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
COPY = os.path.join(ROOT, "target/src")
CLASSES = os.path.join(ROOT, "target/classes")
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/[^\s:\[]+\.(?:kt|java))[:\[ ](.*)$")


def sources(root):
    for folder, _, files in os.walk(root):
        for name in files:
            if name.endswith((".kt", ".java")):
                yield os.path.relpath(os.path.join(folder, name), root)


def write_excludes(excluded):
    with open(POM, encoding="utf-8") as f:
        pom = f.read()
    start = pom.index("<!-- EXCLUDES -->")
    end = pom.index("</excludes>", start)
    body = "".join(f"                    <exclude>{p}</exclude>\n" for p in sorted(excluded))
    with open(POM, "w", encoding="utf-8") as f:
        f.write(pom[:start] + "<!-- EXCLUDES -->\n" + body + "                  " + pom[end:])


def clean_classes():
    """Stale classes of excluded sources must not satisfy javac: the build starts from no classes
    (AndroidPrepare then unpacks the libraries' classes and compiles the R classes again)."""
    shutil.rmtree(COPY, ignore_errors=True)
    shutil.rmtree(CLASSES, ignore_errors=True)


def main():
    excluded = set()
    if len(sys.argv) > 2 and sys.argv[1] == "--keep-out":
        excluded = {l.strip() for l in open(sys.argv[2]) if l.strip()}
    all_sources = set(sources(SRC))
    round_ = 0
    while True:
        round_ += 1
        write_excludes(excluded)
        clean_classes()
        run = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True)
        failing, stub_errors = set(), set()
        for line in run.stdout.splitlines():
            m = ERROR.match(line)
            if not m:
                continue
            path = m.group(1)
            rel = os.path.relpath(path, COPY if path.startswith(COPY) else SRC)
            if rel in all_sources:
                failing.add(rel)
            else:
                stub_errors.add(line)
        print(f"round {round_}: {len(all_sources) - len(excluded)} in, {len(failing)} failing, exit {run.returncode}", flush=True)
        if stub_errors:
            print("\n".join(sorted(stub_errors)[:50]))
            sys.exit("errors outside src/main/java: mend them first")
        if run.returncode == 0:
            print(f"done: {len(all_sources) - len(excluded)} of {len(all_sources)} files compile")
            return
        if not failing:
            print(run.stdout[-6000:])
            sys.exit("the build failed without a file to blame")
        excluded |= failing


if __name__ == "__main__":
    main()
