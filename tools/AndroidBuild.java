// Android build steps that Maven has no plugin for; run with `java tools/AndroidBuild.java <step> key=value ...`.
//   unpack:  aars=<dir of .aar files> out=<dir>  classes=<dir>
//            unpacks each AAR to out/<name>/ and puts its classes.jar and libs/*.jar into classes.
//   sources: src=<dir> out=<dir> list=<left-out list> prefix=<src as the list names it, e.g. src/main/java/> classes=<dir>
//            copies src to out without the files named in the list (one "path<TAB>reason" per line).
//   res:     aars= skipRes=<name prefixes> framework= aapt= manifest= appRes= work= gen= apk= mergedManifest= package= buildConfig.NAME=VALUE... placeholder.NAME=VALUE... resValue.NAME=VALUE...
//            merges the manifests, makes the library res readable for Debian's aapt (API 29 framework),
//            runs aapt (R.java for the app and every library that reads its own R, plus the resources APK)
//            and writes BuildConfig.java.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * All state is static: args is filled once from the command line, and during the res step
 * framework and compat are filled and then read. The three steps share only the helpers below.
 */
public class AndroidBuild {
    /**
     * Namespace URI for android: attributes; it works only because mergeManifests parses with a
     * namespace-aware factory.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * A LinkedHashMap keeps the command-line order, so buildConfig fields, resValue strings and
     * placeholder replacements follow the order of the arguments. A repeated key keeps its first
     * position but takes the last value.
     */
    static Map<String, String> args = new LinkedHashMap<>();

    public static void main(String[] argv) throws Exception {
        // argv[0] is the step, so parsing starts at 1. Each argument is split at its first '=', so
        // "buildConfig.URL=a=b" gives the key "buildConfig.URL" and the value "a=b". An argument
        // without '=' makes indexOf return -1, and substring then throws.
        for (int i = 1; i < argv.length; i++) {
            int eq = argv[i].indexOf('=');
            args.put(argv[i].substring(0, eq), argv[i].substring(eq + 1));
        }
        // An unknown step name throws with that name as the message.
        switch (argv[0]) {
            case "unpack": unpack(); break;
            case "sources": sources(); break;
            case "res": res(); break;
            default: throw new IllegalArgumentException(argv[0]);
        }
    }

    /**
     * A key that was not given reaches Paths.get as null, which throws NullPointerException, so
     * each step needs every key it reads here.
     */
    static Path path(String key) { return Paths.get(args.get(key)); }

    // ---------------------------------------------------------------- unpack
    static void unpack() throws IOException {
        Path out = path("out"), classes = path("classes");
        Files.createDirectories(classes);
        List<Path> aars;
        // The AARs are sorted so that, when two jars hold the same entry, the same one wins on
        // every run.
        try (Stream<Path> s = Files.list(path("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            // The .done marker makes a rerun skip an AAR that is already unpacked, and its jars
            // are not extracted again either, so classes keeps whatever an earlier run put there
            // for that AAR.
            if (Files.exists(dir.resolve(".done"))) { continue; }
            extract(aar, dir, e -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Entries are copied with REPLACE_EXISTING, so a later jar overwrites a same-named
            // class from an earlier one. Under META-INF only *.kotlin_module files and services/
            // entries pass: "META-INF/MANIFEST.MF" is dropped and "META-INF/services/x" is kept.
            for (Path jar : jars) {
                extract(jar, classes, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module")
                        || e.startsWith("META-INF/services/"));
            }
            // The marker is written last, so an unpack that was cut short leaves no marker and is
            // redone in full on the next run.
            Files.createFile(dir.resolve(".done"));
        }
    }

    /**
     * Decides by entry name, a forward-slash path inside the zip, whether extract writes that
     * entry.
     */
    interface EntryFilter { boolean take(String name); }

    static void extract(Path zip, Path to, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because each file creates its own parent
                // directories.
                if (e.isDirectory() || !filter.take(e.getName())) continue;
                Path target = to.resolve(e.getName()).normalize();
                // After normalize, an entry name such as "../x" resolves outside `to`, and such an
                // entry is skipped rather than written.
                if (!target.startsWith(to)) continue;
                Files.createDirectories(target.getParent());
                // Files.copy reads the ZipInputStream only up to the end of the current entry, so
                // the loop can move on to the next entry.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- sources
    static void sources() throws IOException {
        Path src = path("src"), out = path("out");
        // Relative paths under src, with forward slashes, that must not be copied.
        Set<String> left = new HashSet<>();
        Path list = path("list");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                // Only the part of each line before the first tab counts. With prefix
                // "src/main/java/", the line "src/main/java/a/B.kt<TAB>why" leaves out "a/B.kt".
                // Lines with another prefix are ignored. prefix is read only when the list file
                // exists; with no list, nothing is left out.
                String p = line.split("\t", 2)[0].trim();
                if (p.startsWith(args.get("prefix"))) left.add(p.substring(args.get("prefix").length()));
            }
        }
        // out is cleared first, so files that were deleted from src, or newly added to the list,
        // do not stay behind from an earlier run.
        deleteTree(out);
        if (args.containsKey("classes")) deleteTree(path("classes"));  // no stale classes of files now left out
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Backslash separators are turned into '/' so the path matches the entries of the
                // list.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (left.contains(rel)) continue;
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                // There is no REPLACE_EXISTING here because out was emptied just above.
                Files.copy(p, target);
            }
        }
    }

    /**
     * A directory that does not exist is a no-op. Sorting in reverse puts every path after its own
     * children, so each directory is already empty when it is deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    // ---------------------------------------------------------------- res
    static Map<String, Set<String>> framework = new HashMap<>();   // type -> names in the framework
    /**
     * Filled by fixValues and fixFrameworkRefs while copyRes runs, and read by writeCompat, which
     * therefore must run after every copyRes. Being a TreeMap, it writes the types in sorted
     * order.
     */
    static Map<String, Set<String>> compat = new TreeMap<>();      // type -> stand-ins to write

    /**
     * The order matters: readFramework before any copy, because known() consults framework; all
     * macros before any copy; all copies before writeCompat; and aapt before writeBuildConfig.
     */
    static void res() throws Exception {
        Path work = path("work"), gen = path("gen");
        // Only work/res is cleared. This drops copies of libraries that are now skipped or gone,
        // and it keeps the framework symbol cache kept in work.
        deleteTree(work.resolve("res"));
        Files.createDirectories(work.resolve("res"));
        Files.createDirectories(gen);
        readFramework();

        List<Path> aarDirs;
        try (Stream<Path> s = Files.list(path("aars"))) {
            aarDirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        // Macros from every library are gathered before any copy, so a file can use a macro that
        // another library defines. If two libraries define the same name, the later one in sorted
        // order wins.
        for (Path aar : aarDirs) collectMacros(aar.resolve("res"), macros);

        // aapt takes the first match from left to right among the -S directories, so the app's
        // res, added first, overrides every library's.
        List<String> resDirs = new ArrayList<>();
        resDirs.add(path("appRes").toString());
        Set<String> extraPackages = new TreeSet<>();
        for (Path aar : aarDirs) {
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            Path res = aar.resolve("res");
            // A res folder that holds only empty subfolders, or whose AAR name matches skipRes, is
            // not copied.
            boolean hasRes = Files.isDirectory(res) && hasFiles(res) && !skipRes(aar);
            Path rtxt = aar.resolve("R.txt");
            // A library whose res is skipped or empty still counts as having R ids when its R.txt
            // is not empty, so it can still get an R class that is made from the merged resources.
            boolean hasR = hasRes || (Files.exists(rtxt) && Files.size(rtxt) > 0);
            if (hasRes) {
                Path copy = work.resolve("res").resolve(aar.getFileName().toString());
                copyRes(res, copy, macros);
                resDirs.add(copy.toString());
            }
            // An R.java is generated for a library's package only when its classes actually name
            // that package's R.
            if (hasR && pkg != null && readsOwnR(aar, pkg)) extraPackages.add(pkg);
        }
        // A library whose manifest package equals package= adds no separate entry.
        extraPackages.remove(args.get("package"));
        Path buildValues = writeResValues(work.resolve("res").resolve("build-values"));
        // Placed at index 1, after the app's res and ahead of the libraries, so these strings
        // override library strings but not the app's own.
        if (buildValues != null) resDirs.add(1, buildValues.toString());
        // The compat declarations go last, so any real definition in an earlier folder takes
        // precedence over them.
        Path compatDir = work.resolve("res").resolve("zz-compat");
        writeCompat(compatDir);
        resDirs.add(compatDir.toString());

        Path merged = path("mergedManifest");
        mergeManifests(path("manifest"), aarDirs, merged);

        List<String> cmd = new ArrayList<>(List.of(args.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors", "-M", merged.toString(), "-I", args.get("framework"),
                "-J", gen.toString(), "-F", path("apk").toString()));
        // aapt expects the extra packages as a single colon-separated list.
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        Path assets = mergeAssets(aarDirs, work.resolve("assets"));
        // -A is omitted when neither the libraries nor the app have assets.
        if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Files.createDirectories(path("apk").getParent());
        // The command is saved before aapt runs, so the failure message below can point to it.
        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: see " + work.resolve("aapt-command.txt"));
        // BuildConfig.java is written into the same gen tree as R.java, and only after aapt has
        // succeeded.
        writeBuildConfig(gen);
        if (args.containsKey("mkdirs")) Files.createDirectories(path("mkdirs"));
    }

    // libraries whose resources clash with their AndroidX successors: their code reads its R from the merged set
    static boolean skipRes(Path aar) {
        // skipRes is a comma-separated list of name prefixes: "skipRes=foo" skips the folder
        // "foo-1.0". An empty value, or an empty item as in "a,,b", matches nothing.
        for (String prefix : args.getOrDefault("skipRes", "").split(",")) {
            if (!prefix.isEmpty() && aar.getFileName().toString().startsWith(prefix)) return true;
        }
        return false;
    }

    // the app's assets over the libraries' (e.g. ThreeTenABP's time-zone data), in one folder for aapt's -A
    static Path mergeAssets(List<Path> aarDirs, Path merged) throws IOException {
        // Sources are copied in order with REPLACE_EXISTING: libraries in sorted order, then the
        // app's assets last. A later source therefore overwrites a file of the same path, and the
        // app's files win.
        deleteTree(merged);
        List<Path> sources = new ArrayList<>();
        for (Path aar : aarDirs) if (Files.isDirectory(aar.resolve("assets"))) sources.add(aar.resolve("assets"));
        if (args.containsKey("assets") && Files.isDirectory(path("assets"))) sources.add(path("assets"));
        // null tells res() to pass no -A. The assets key is optional.
        if (sources.isEmpty()) return null;
        for (Path source : sources) {
            try (Stream<Path> s = Files.walk(source)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path target = merged.resolve(source.relativize(p).toString());
                    Files.createDirectories(target.getParent());
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return merged;
    }

    /**
     * true only if some regular file lies anywhere below dir.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void readFramework() throws Exception {
        // The symbol list is cached in work, which res() does not clear. A cache made from a
        // different framework jar therefore stays in use until it is deleted.
        Path cache = path("work").resolve("framework-symbols.txt");
        List<String> lines;
        if (Files.exists(cache)) {
            lines = Files.readAllLines(cache);
        } else {
            Process p = new ProcessBuilder(args.get("aapt"), "dump", "resources", args.get("framework"))
                    .redirectErrorStream(true).start();
            // stderr is merged into stdout, and everything is read before waitFor, so aapt cannot
            // block on a full pipe.
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed:\n" + out);
            // A line containing "android:style/Theme.Dialog:" gives "style/Theme.Dialog". The name
            // part allows dots so that dotted style names are kept. The TreeSet sorts the names
            // and drops duplicates.
            Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+):").matcher(out);
            Set<String> found = new TreeSet<>();
            while (m.find()) found.add(m.group(1) + "/" + m.group(2));
            lines = new ArrayList<>(found);
            Files.createDirectories(cache.getParent());
            Files.write(cache, lines);
        }
        for (String l : lines) {
            // The split is at the first '/' only, so the type is before the slash and the whole
            // name is after it.
            String[] tn = l.split("/", 2);
            framework.computeIfAbsent(tn[0], k -> new HashSet<>()).add(tn[1]);
        }
    }

    static boolean known(String type, String name) {
        // A type the framework does not have gives an empty set, so the answer is false.
        return framework.getOrDefault(type, Set.of()).contains(name);
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A plain text search takes the first package="…" in the file. The result is null when the
        // file is missing or the attribute is absent.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean readsOwnR(Path aar, String pkg) throws IOException {
        // Class files name R's inner classes by internal name: for the package "com.example.lib"
        // the needle "com/example/lib/R$" matches "com/example/lib/R$string". ISO-8859-1 maps each
        // byte to one char, so the bytes can be searched as text. The search stops at the first
        // hit.
        String needle = pkg.replace('.', '/') + "/R$";
        Path jar = aar.resolve("classes.jar");
        if (!Files.exists(jar)) return false;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.getName().endsWith(".class")) continue;
                String s = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                if (s.contains(needle)) return true;
            }
        }
        return false;
    }

    /**
     * DOTALL lets a macro body span lines, and the lazy group ends at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                // Only files whose own parent folder name starts with "values" are searched.
                if (!p.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String expandMacros(String text, Map<String, String> macros) {
        // Up to five rounds, so a macro whose body names another macro is also expanded. With
        // a→"@macro/b" and b→"@string/x", round one gives "@macro/b" and round two gives
        // "@string/x". An undefined name stays as written, and it keeps the loop running for all
        // five rounds.
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static void copyRes(Path res, Path copy, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path target = copy.resolve(res.relativize(p).toString());
                Files.createDirectories(target.getParent());
                // Files other than XML, such as images, are copied unchanged.
                if (!p.toString().endsWith(".xml")) { Files.copy(p, target); continue; }
                boolean values = p.getParent().getFileName().toString().startsWith("values");
                // The macro definitions are removed before expansion, so the copied text has no
                // <macro> elements.
                String t = expandMacros(MACRO.matcher(Files.readString(p)).replaceAll(""), macros);
                t = values ? fixValues(t) : fixXml(t);
                // Framework references are fixed in both values files and other XML.
                t = fixFrameworkRefs(t);
                Files.writeString(target, t);
            }
        }
    }

    static String fixValues(String t) {
        // <id name="x"/> becomes the <item type="id"> form.
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // A percent dimen such as <dimen name="w">50%</dimen> becomes a fraction item with the
        // same value.
        t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%)\\s*</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // inside a declare-styleable, android: attrs take no format
        t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
        // framework attrs this aapt doesn't know
        t = replace(t, "<attr\\s+name=\"android:(\\w+)\"\\s*/>", m -> {
            if (known("attr", m.group(1))) return m.group();
            compat.computeIfAbsent("attr", k -> new TreeSet<>()).add(m.group(1));
            return "<attr name=\"android_" + m.group(1) + "\"/>";
        });
        // style items naming unknown framework attrs
        t = replace(t, "<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>", m ->
                known("attr", m.group(1)) ? m.group() : "");
        // The self-closing form is handled the same way: the whole item is dropped if its
        // attribute is unknown.
        t = replace(t, "<item\\s+name=\"android:(\\w+)\"[^>]*/>", m -> known("attr", m.group(1)) ? m.group() : "");
        return t;
    }

    static String fixXml(String t) {
        // A bare @id/ reference becomes @+id/, so aapt declares that id even when no values file
        // does: "@id/title" becomes "@+id/title". The lookbehind leaves alone any @id/ that has
        // ':', '+' or a word character just before it.
        t = t.replaceAll("(?<![:+\\w])@id/", "@+id/");
        // Any android: attribute that the framework does not know is removed, together with its
        // value and the space before it.
        return replace(t, "\\sandroid:(\\w+)=\"[^\"]*\"", m -> known("attr", m.group(1)) ? m.group() : "");
    }

    static String fixFrameworkRefs(String t) {
        // An unknown ?android:attr/NAME becomes ?attr/android_NAME and is recorded, so a
        // declaration exists for it.
        t = replace(t, "\\?android:attr/(\\w+)", m -> {
            if (known("attr", m.group(1))) return m.group();
            compat.computeIfAbsent("attr", k -> new TreeSet<>()).add(m.group(1));
            return "?attr/android_" + m.group(1);
        });
        // This is the short form ?android:NAME. The lookahead skips text followed by '/' or a word
        // character, so the full form already handled above is not matched again.
        t = replace(t, "\\?android:(\\w+)(?![/\\w])", m -> {
            if (known("attr", m.group(1))) return m.group();
            compat.computeIfAbsent("attr", k -> new TreeSet<>()).add(m.group(1));
            return "?attr/android_" + m.group(1);
        });
        // An unknown @android:color/foo becomes @color/foo's local counterpart @color/android_foo,
        // recorded under its type; writeCompat then gives it a default value.
        return replace(t, "@android:(\\w+)/(\\w+)", m -> {
            if (known(m.group(1), m.group(2))) return m.group();
            compat.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(m.group(2));
            return "@" + m.group(1) + "/android_" + m.group(2);
        });
    }

    /**
     * Returns the replacement text for a single match.
     */
    interface Rep { String apply(Matcher m); }

    static String replace(String t, String regex, Rep rep) {
        // DOTALL lets '.' cross newlines. quoteReplacement makes '$' and '\' in the returned text
        // literal, so it is not read as group references.
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(t);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(rep.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // string resources that are build settings, given as resValue.NAME=VALUE (addresses of this machine's back end)
    static Path writeResValues(Path dir) throws IOException {
        // Values are written into the XML as given, without escaping, and in the order of the
        // arguments.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        boolean any = false;
        for (Map.Entry<String, String> e : args.entrySet()) {
            if (!e.getKey().startsWith("resValue.")) continue;
            any = true;
            sb.append("  <string name=\"").append(e.getKey().substring("resValue.".length()))
                    .append("\" translatable=\"false\">").append(e.getValue()).append("</string>\n");
        }
        // null tells res() to add no folder.
        if (!any) return null;
        Files.createDirectories(dir.resolve("values"));
        Files.writeString(dir.resolve("values").resolve("build_values.xml"), sb.append("</resources>\n").toString());
        return dir;
    }

    static void writeCompat(Path dir) throws IOException {
        // compat.xml is written even when compat is empty, in which case it is an empty resources
        // file.
        Files.createDirectories(dir.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Set<String>> e : compat.entrySet()) {
            for (String n : e.getValue()) {
                String name = "android_" + n;
                switch (e.getKey()) {
                    // An attr is declared with every common format, so whatever value a style or
                    // theme gives it is accepted. The other types get fixed defaults: grey, 0dp,
                    // empty string, 0, false or an empty style, and any other type gets an item of
                    // @null.
                    case "attr": sb.append("  <attr name=\"").append(name).append("\" format=\"reference|color|dimension|boolean|integer|float|string|fraction\"/>\n"); break;
                    case "color": sb.append("  <color name=\"").append(name).append("\">#FF808080</color>\n"); break;
                    case "dimen": sb.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                    case "string": sb.append("  <string name=\"").append(name).append("\"></string>\n"); break;
                    case "integer": sb.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                    case "bool": sb.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
                    case "style": sb.append("  <style name=\"").append(name).append("\"/>\n"); break;
                    default: sb.append("  <item type=\"").append(e.getKey()).append("\" name=\"").append(name).append("\">@null</item>\n");
                }
            }
        }
        sb.append("</resources>\n");
        Files.writeString(dir.resolve("values").resolve("compat.xml"), sb.toString());
    }

    // ---------------------------------------------------------------- manifest
    static void mergeManifests(Path appManifest, List<Path> aarDirs, Path out) throws Exception {
        // Namespace awareness is needed for the getAttributeNS and setAttributeNS calls below.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        // The first application element is used. A manifest without one makes the loop below fail
        // on null.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Set<String> removed = new HashSet<>();
        Map<String, Element> components = new HashMap<>();
        // App entries marked tools:node="remove" are deleted from the output, but their names are
        // remembered, so library entries with the same name are skipped. All other entries are
        // indexed by android:name.
        for (Element c : children(application)) {
            String name = c.getAttributeNS(ANDROID_NS, "name");
            if ("remove".equals(c.getAttributeNS("http://schemas.android.com/tools", "node"))) {
                removed.add(name);
                application.removeChild(c);
            } else {
                components.put(name, c);
            }
        }
        Set<String> permissions = new HashSet<>();
        // The app's permissions are recorded even when they are marked for removal and deleted, so
        // no library can add them back.
        for (Element c : children(root)) if (c.getTagName().equals("uses-permission")) {
            permissions.add(c.getAttributeNS(ANDROID_NS, "name"));
            if ("remove".equals(c.getAttributeNS("http://schemas.android.com/tools", "node"))) root.removeChild(c);
        }
        for (Path aar : aarDirs) {
            Path m = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Document lib = f.newDocumentBuilder().parse(m.toFile());
            for (Element c : children(lib.getDocumentElement())) {
                if (c.getTagName().equals("uses-permission")) {
                    String name = c.getAttributeNS(ANDROID_NS, "name");
                    // The first library, in sorted order, that names a permission adds it. It is
                    // inserted before application so the permissions come ahead of it.
                    if (permissions.add(name) && !removed.contains(name)) root.insertBefore(clean(app, c, pkg), application);
                } else if (c.getTagName().equals("application")) {
                    for (Element comp : children(c)) {
                        String name = placeholders(comp.getAttributeNS(ANDROID_NS, "name"), pkg);
                        // A relative name such as ".Foo" is qualified with the library's own
                        // package before it is compared or copied.
                        if (name.startsWith(".")) name = lib.getDocumentElement().getAttribute("package") + name;
                        if (removed.contains(name)) continue;
                        Element existing = components.get(name);
                        if (existing == null) {
                            Element copy = clean(app, comp, pkg);
                            copy.setAttributeNS(ANDROID_NS, "android:name", name);
                            application.appendChild(copy);
                            components.put(name, copy);
                        } else {
                            for (Element meta : children(comp)) {
                                if (meta.getTagName().equals("meta-data")) existing.appendChild(clean(app, meta, pkg));
                            }
                        }
                    }
                }
            }
        }
        Files.createDirectories(out.getParent());
        // Other top-level elements of a library manifest were not copied above; the transformer
        // writes the app document with them left out, indented.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        // The result is a snapshot list of element children in document order, so callers can
        // remove nodes while looping over it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add((Element) n);
        return list;
    }

    static Element clean(Document doc, Element e, String pkg) {
        // A deep copy is imported into the app document, and attributes are then cleaned on it and
        // on all its descendants.
        Element copy = (Element) doc.importNode(e, true);
        cleanAttributes(copy, pkg);
        return copy;
    }

    static void cleanAttributes(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs backwards because removing an attribute shifts the later indexes of the
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) {
                e.removeAttributeNode(a);
            } else if (ANDROID_NS.equals(a.getNamespaceURI()) && !known("attr", a.getLocalName())) {
                e.removeAttributeNode(a);
            } else {
                a.setValue(placeholders(a.getValue(), pkg));
            }
        }
        for (Element c : children(e)) cleanAttributes(c, pkg);
    }

    // ${applicationId} and the manifest placeholders given as placeholder.NAME=VALUE
    static String placeholders(String value, String pkg) {
        // With pkg "com.example.app", "${applicationId}.provider" becomes
        // "com.example.app.provider". Each placeholder.NAME=VALUE replaces ${NAME}, and
        // placeholders that were not given stay as written.
        value = value.replace("${applicationId}", pkg);
        for (Map.Entry<String, String> e : args.entrySet()) {
            if (e.getKey().startsWith("placeholder.")) {
                value = value.replace("${" + e.getKey().substring("placeholder.".length()) + "}", e.getValue());
            }
        }
        return value;
    }

    // ---------------------------------------------------------------- BuildConfig
    static void writeBuildConfig(Path gen) throws IOException {
        String pkg = args.get("package");
        StringBuilder sb = new StringBuilder("// Generated by tools/AndroidBuild.java from the build's settings.\npackage ")
                .append(pkg).append(";\n\npublic final class BuildConfig {\n");
        sb.append("  public static final String APPLICATION_ID = \"").append(pkg).append("\";\n");
        for (Map.Entry<String, String> e : args.entrySet()) {
            if (!e.getKey().startsWith("buildConfig.")) continue;
            String name = e.getKey().substring("buildConfig.".length()), v = e.getValue();
            // The type comes from the text of the value: "true" or "false" gives a boolean, an
            // optional minus sign followed by digits, as in "-1", gives an int, and anything else
            // gives a String.
            if (v.equals("true") || v.equals("false")) {
                sb.append("  public static final boolean ").append(name).append(" = ").append(v).append(";\n");
            } else if (v.matches("-?\\d+")) {
                sb.append("  public static final int ").append(name).append(" = ").append(v).append(";\n");
            } else {
                // Backslashes are escaped first, so the backslashes added for quotes are not
                // doubled.
                sb.append("  public static final String ").append(name).append(" = \"").append(v.replace("\\", "\\\\").replace("\"", "\\\"")).append("\";\n");
            }
        }
        sb.append("}\n");
        // The file goes under the package path in gen, the same tree where aapt -m writes R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }
}
