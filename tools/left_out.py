#!/usr/bin/env python3
"""Keeps left-out.txt: the source files (src/main/java, src/test/java) that are still left out of the build, each
with the reason (its first compile error) on its line.

  python3 tools/left_out.py          compile; leave out each file that fails, until the rest compiles
  python3 tools/left_out.py --retry  first put every left-out file back, then the same

Lines are "path<TAB>reason"; paths are relative to the project root. A file whose reason starts with "keep:" stays on
the list (a reason written by hand). The list only shrinks as the code is mended.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'left-out.txt')
COPIES = {os.path.join(ROOT, 'app', 'target', 'app-src') + '/': 'src/main/java/',
          os.path.join(ROOT, 'app', 'target', 'test-src') + '/': 'src/test/java/'}
ERROR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::| )\s*[\[(](\d+), ?(\d+)[\])] (.*)$')


def read():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            line = line.rstrip('\n')
            if line and not line.startswith('#'):
                path, _, reason = line.partition('\t')
                entries[path] = reason
    return entries


def write(entries):
    with open(LIST, 'w', encoding='utf-8') as f:
        for path in sorted(entries):
            f.write(f'{path}\t{entries[path]}\n')


def compile_errors():
    run = subprocess.run(['mvn', '-B', '-o', 'test-compile', '-Dmaven.test.skip=false'], cwd=ROOT,
                         capture_output=True, text=True)
    out = run.stdout + run.stderr
    errors, foreign = {}, []
    for line in out.splitlines():
        m = ERROR.match(line)
        if not m:
            continue
        path, msg = m.group(1), m.group(4).strip()
        for copy, source in COPIES.items():
            if path.startswith(copy):
                errors.setdefault(source + path[len(copy):], f'{msg} ({m.group(2)}:{m.group(3)})')
                break
        else:
            foreign.append(line)
    if run.returncode != 0 and not errors:
        sys.stderr.write(out[-6000:])
        raise SystemExit('the build fails outside src/main/java: mend it first')
    if foreign:
        sys.stderr.write('\n'.join(foreign[:40]) + '\n')
    return errors


def main():
    entries = read()
    if '--retry' in sys.argv:
        entries = {p: r for p, r in entries.items() if r.startswith('keep:')}
        write(entries)
    for round_ in range(1, 60):
        errors = compile_errors()
        if not errors:
            break
        for path, reason in errors.items():
            entries[path] = reason.replace('\t', ' ')
        write(entries)
        print(f'round {round_}: {len(errors)} more left out, {len(entries)} in all', flush=True)
    total = sum(len(files) for d in ('main', 'test') for _, _, files in os.walk(os.path.join(ROOT, 'src', d, 'java')))
    print(f'{len(entries)} of {total} source files left out')


if __name__ == '__main__':
    main()
