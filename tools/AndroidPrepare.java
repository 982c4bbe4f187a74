// The Android build steps Maven has no plugin for (see shared/build-recipe.md, sections 3, 5, 7, 10).
// Run from the project root: java tools/AndroidPrepare.java <colon-separated extra app packages>
// Reads target/android/dependencies.txt (maven-dependency-plugin list, absolute files, scopes, unsorted).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String AAPT_NS = "http://schemas.android.com/aapt", XMLNS_NS = "http://www.w3.org/2000/xmlns/";
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
    static final Path TARGET = Path.of("target"), ANDROID = TARGET.resolve("android"), AARS = ANDROID.resolve("aar"),
        APP_RES = ANDROID.resolve("app-res"), ASSETS = ANDROID.resolve("assets"), GEN = TARGET.resolve("generated-sources/aapt"),
        CLASSES = TARGET.resolve("classes"), TEST_CLASSES = TARGET.resolve("test-classes"), MARKER = CLASSES.resolve(".android-prepare"),
        STAMP = ANDROID.resolve("prepare.stamp"), DEPS = ANDROID.resolve("dependencies.txt"), MANIFEST = Path.of("src/main/AndroidManifest.xml"),
        SRC_RES = Path.of("src/main/res"), SRC_ASSETS = Path.of("src/main/assets");
    // group:artifact:type[:classifier]:version:scope:/file.(aar|jar) [-- module ...]
    static final Pattern DEP_LINE = Pattern.compile(
        "^\\s*([^:\\s]+):([^:\\s]+):([^:\\s]+):(?:([^:\\s]+):)?([^:\\s]+):(compile|provided|runtime|test|system):(.+?\\.(?:aar|jar))(?:\\s.*)?$");

    record Aar(String group, String artifact, String classifier, boolean test, Path file) {
        Path dir() { return AARS.resolve(group + "_" + artifact + (classifier == null ? "" : "_" + classifier)); }
    }

    static final Map<String, Integer> counts = new LinkedHashMap<>();
    static final Map<String, String> macros = new HashMap<>();
    static Set<String> frameworkAttrs;
    static int frameworkLevel;

    public static void main(String[] args) throws Exception {
        String appPackages = args.length > 0 ? args[0].trim() : "";
        if (!Files.isRegularFile(MANIFEST)) fail(MANIFEST + " is missing");
        if (!Files.isRegularFile(DEPS)) fail(DEPS + " is missing (maven-dependency-plugin list runs in the initialize phase)");
        Path self = Path.of(System.getProperty("jdk.launcher.sourcefile", "tools/AndroidPrepare.java"));
        String hash = hash(appPackages, self, MANIFEST, DEPS, SRC_RES, SRC_ASSETS);
        if (Files.exists(MARKER) && Files.exists(STAMP) && Files.readString(STAMP).equals(hash)) {
            System.out.println("AndroidPrepare: up to date");
            return;
        }
        String manifestPackage = manifestPackage(MANIFEST);
        if (manifestPackage == null) fail(MANIFEST + " has no package attribute");
        if (handKeptR(manifestPackage)) fail("the manifest package " + manifestPackage + " has a hand-kept R class; aapt would generate a second one");
        Files.deleteIfExists(STAMP);
        long t0 = System.nanoTime();

        List<Aar> aars = new ArrayList<>();
        for (String line : Files.readAllLines(DEPS)) {
            Matcher m = DEP_LINE.matcher(line);
            if (m.matches() && m.group(3).equals("aar"))
                aars.add(new Aar(m.group(1), m.group(2), m.group(4), m.group(6).equals("test"), Path.of(m.group(7))));
        }
        for (Path p : List.of(AARS, APP_RES, ASSETS, GEN)) deleteTree(p);
        Files.createDirectories(CLASSES);
        Files.createDirectories(GEN);
        int jars = 0;
        for (Aar aar : aars) {
            if (!Files.isRegularFile(aar.file())) fail("missing " + aar.file());
            unzip(aar.file(), aar.dir(), name -> true);
            List<Path> inner = new ArrayList<>(List.of(aar.dir().resolve("classes.jar")));
            if (Files.isDirectory(aar.dir().resolve("libs")))
                try (Stream<Path> s = Files.list(aar.dir().resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(inner::add); }
            for (Path jar : inner)
                if (Files.isRegularFile(jar)) {
                    unzip(jar, aar.test() ? TEST_CLASSES : CLASSES, AndroidPrepare::wantedClassEntry);
                    jars++;
                }
        }
        long t1 = System.nanoTime();
        System.out.printf("AndroidPrepare: unpacked %d AARs (%d class jars) in %.1f s%n", aars.size(), jars, (t1 - t0) / 1e9);

        loadFramework();
        Files.createDirectories(APP_RES);
        if (Files.isDirectory(SRC_RES)) copyTree(SRC_RES, APP_RES);
        List<Path> resDirs = new ArrayList<>(List.of(APP_RES));
        for (Aar aar : aars) if (Files.isDirectory(aar.dir().resolve("res"))) resDirs.add(aar.dir().resolve("res"));
        for (String rule : List.of("qualifier dir -vNN above the framework dropped", "<id> -> <item type=\"id\">", "<macro> definitions removed",
                "@macro/ uses inlined", "percent <dimen> -> fraction item", "styleable android:X unknown -> local android_X",
                "styleable android:X format removed", "@id/ -> @+id/", "<aapt:attr> extracted to a file",
                "style item android:X unknown removed", "XML attribute android:X unknown removed")) counts.put(rule, 0);
        for (Path res : resDirs) collectMacros(res);
        for (Path res : resDirs) rewriteRes(res);
        long t2 = System.nanoTime();
        System.out.printf("AndroidPrepare: rewrote %d res dirs for aapt v1 (framework API %d) in %.1f s:%n", resDirs.size(), frameworkLevel, (t2 - t1) / 1e9);
        counts.forEach((rule, n) -> System.out.printf("  %5d  %s%n", n, rule));

        // app assets win over AAR assets, earlier AARs over later ones (aapt v1 rejects a file in two -A dirs)
        if (Files.isDirectory(SRC_ASSETS)) copyTree(SRC_ASSETS, ASSETS);
        for (Aar aar : aars) if (Files.isDirectory(aar.dir().resolve("assets"))) copyTree(aar.dir().resolve("assets"), ASSETS);

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", MANIFEST.toString(), "-I", FRAMEWORK));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        if (Files.isDirectory(ASSETS)) { cmd.add("-A"); cmd.add(ASSETS.toString()); }
        cmd.addAll(List.of("-J", GEN.toString(), "--output-text-symbols", ANDROID.toString(), "-F", ANDROID.resolve("resources.ap_").toString()));
        System.out.println("AndroidPrepare: " + String.join(" ", cmd));
        Process aapt = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = aapt.waitFor();
        long t3 = System.nanoTime();
        if (rc != 0) {
            System.err.print(output);
            fail("aapt failed (exit " + rc + ")");
        }
        List<String> lines = output.lines().filter(l -> !l.isBlank()).toList();
        lines.stream().limit(20).forEach(l -> System.out.println("  aapt: " + l));
        if (lines.size() > 20) System.out.println("  aapt: ... " + (lines.size() - 20) + " more lines");
        System.out.printf("AndroidPrepare: aapt took %.1f s%n", (t3 - t2) / 1e9);

        // aapt writes the manifest package's R.java; every other package gets a copy with its own package line
        Set<String> packages = new LinkedHashSet<>();
        for (String p : appPackages.split(":")) if (!p.isBlank()) packages.add(p.trim());
        for (Aar aar : aars) {
            Path rTxt = aar.dir().resolve("R.txt"), aarManifest = aar.dir().resolve("AndroidManifest.xml");
            if (!aar.test() && Files.isRegularFile(rTxt) && !Files.readString(rTxt).isBlank() && Files.isRegularFile(aarManifest)) {
                String p = manifestPackage(aarManifest);
                if (p != null) packages.add(p);
            }
        }
        packages.remove(manifestPackage);
        Path rJava = GEN.resolve(manifestPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(rJava);
        int written = 1;
        for (String p : packages) {
            if (handKeptR(p)) {
                System.out.println("AndroidPrepare: note: " + p + " keeps its hand-written R class, no R generated for it");
                continue;
            }
            Path out = GEN.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r.replaceFirst("(?m)^package [\\w.]+;", "package " + p + ";"));
            written++;
        }
        long t4 = System.nanoTime();
        System.out.printf("AndroidPrepare: %d R classes in %s; done in %.1f s%n", written, GEN, (t4 - t0) / 1e9);
        Files.writeString(STAMP, hash);
        Files.writeString(MARKER, hash);
    }

    static void fail(String message) {
        System.err.println("AndroidPrepare: ERROR: " + message);
        System.exit(1);
    }

    static void count(String rule, int n) { counts.merge(rule, n, Integer::sum); }

    static boolean wantedClassEntry(String name) {
        return !name.endsWith("module-info.class") && !name.equals("META-INF/MANIFEST.MF")
            && !(name.startsWith("META-INF/") && name.matches("[^/]*/[^/]+\\.(SF|RSA|DSA|EC)"));
    }

    static boolean handKeptR(String pkg) {
        String dir = pkg.replace('.', '/');
        return Stream.of("src/main/java/", "src/main/kotlin/").anyMatch(root ->
            Files.exists(Path.of(root + dir + "/R.java")) || Files.exists(Path.of(root + dir + "/R.kt")));
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static String hash(String args, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(args.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < inputs.length; i++) {
            if (!Files.exists(inputs[i])) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(inputs[i])) { files = s.filter(Files::isRegularFile).sorted().toList(); }
            for (Path f : files) {
                md.update(("\0" + i + "/" + inputs[i].relativize(f) + "\0").getBytes(StandardCharsets.UTF_8));
                md.update(Files.readAllBytes(f));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> wanted) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest) || e.isDirectory() || !wanted.test(e.getName())) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // copies files that dest does not have yet
    static void copyTree(Path src, Path dest) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path out = dest.resolve(src.relativize(f).toString());
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    // framework attrs and API level, cached in target/android/framework.txt
    static void loadFramework() throws Exception {
        Path cache = ANDROID.resolve("framework.txt");
        if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(Path.of(FRAMEWORK))) < 0) {
            Matcher level = Pattern.compile("sdkVersion:'(\\d+)'").matcher(run("aapt", "dump", "badging", FRAMEWORK));
            Matcher attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+):").matcher(run("aapt", "dump", "resources", FRAMEWORK));
            StringBuilder sb = new StringBuilder(level.find() ? level.group(1) : "29").append('\n');
            while (attr.find()) sb.append(attr.group(1)).append('\n');
            Files.writeString(cache, sb);
        }
        List<String> lines = Files.readAllLines(cache);
        frameworkLevel = Integer.parseInt(lines.get(0));
        frameworkAttrs = new HashSet<>(lines.subList(1, lines.size()));
        if (frameworkAttrs.size() < 1000) fail("could not read the framework's attrs from " + FRAMEWORK);
    }

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) fail(String.join(" ", cmd) + " failed:\n" + out);
        return out;
    }

    // ---- aapt v1 compatibility rewrites (build-recipe.md section 5) ----

    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name\\s*=\\s*\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*(\\r?\\n)?", Pattern.DOTALL),
        MACRO_USE = Pattern.compile("@macro/([\\w.]+)"),
        ID = Pattern.compile("<id\\b([^>]*?)(?:/>|>([^<]*)</id>)"),
        PERCENT_DIMEN = Pattern.compile("<dimen\\b([^>]*)>(\\s*-?[0-9.]+%p?\\s*)</dimen>"),
        STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL),
        ATTR_TAG = Pattern.compile("<attr\\b([^>]*?)(/?)>"),
        ANDROID_NAME = Pattern.compile("\\bname\\s*=\\s*\"android:(\\w+)\""),
        FORMAT = Pattern.compile("\\s+format\\s*=\\s*\"[^\"]*\""),
        STYLE_ITEM = Pattern.compile("[ \\t]*<item\\b[^>]*?\\bname\\s*=\\s*\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)[ \\t]*(\\r?\\n)?", Pattern.DOTALL),
        XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*(\"[^\"]*\"|'[^']*')"),
        AT_ID = Pattern.compile("(=\\s*[\"'])@id/");

    static boolean isValues(Path dir) {
        String name = dir.getFileName().toString();
        return name.equals("values") || name.startsWith("values-");
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).sorted().toList(); }
    }

    static List<Path> subdirs(Path res) throws IOException {
        try (Stream<Path> s = Files.list(res)) { return s.filter(Files::isDirectory).sorted().toList(); }
    }

    // first definition wins, like the -S order
    static void collectMacros(Path res) throws IOException {
        for (Path dir : subdirs(res))
            if (isValues(dir))
                for (Path f : xmlFiles(dir)) {
                    String text = Files.readString(f);
                    if (text.contains("<macro")) {
                        Matcher m = MACRO_DEF.matcher(text);
                        while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
                    }
                }
    }

    static String macro(String name, int depth) {
        String value = macros.get(name);
        if (value == null || depth > 20) return null;
        Matcher m = MACRO_USE.matcher(value);
        return m.matches() && macros.containsKey(m.group(1)) ? macro(m.group(1), depth + 1) : value;
    }

    static String replace(Pattern p, String text, String rule, Function<Matcher, String> f) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        int n = 0;
        while (m.find()) {
            String r = f.apply(m);
            if (!r.equals(m.group())) n++;
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        if (rule != null) count(rule, n);
        return n == 0 ? text : sb.toString();
    }

    static boolean tooNew(Path dir) {
        for (String q : dir.getFileName().toString().split("-"))
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > frameworkLevel) return true;
        return false;
    }

    static void rewriteRes(Path res) throws Exception {
        for (Path dir : subdirs(res)) {
            if (tooNew(dir)) {
                deleteTree(dir);
                count("qualifier dir -vNN above the framework dropped", 1);
                continue;
            }
            boolean values = isValues(dir);
            for (Path f : xmlFiles(dir)) {
                String text = Files.readString(f), out = text;
                if (out.contains("@macro/"))
                    out = replace(MACRO_USE, out, "@macro/ uses inlined", m -> Objects.requireNonNullElse(macro(m.group(1), 0), m.group()));
                if (values) {
                    if (out.contains("<macro")) out = replace(MACRO_DEF, out, "<macro> definitions removed", m -> "");
                    if (out.contains("<id")) out = replace(ID, out, "<id> -> <item type=\"id\">", m -> m.group(2) == null
                        ? "<item type=\"id\"" + m.group(1) + "/>" : "<item type=\"id\"" + m.group(1) + ">" + m.group(2) + "</item>");
                    if (out.contains("%</dimen>") || out.contains("%p</dimen>"))
                        out = replace(PERCENT_DIMEN, out, "percent <dimen> -> fraction item",
                            m -> "<item type=\"dimen\" format=\"fraction\"" + m.group(1) + ">" + m.group(2) + "</item>");
                    if (out.contains("<declare-styleable")) out = replace(STYLEABLE, out, null, s -> replace(ATTR_TAG, s.group(), null, AndroidPrepare::styleableAttr));
                    if (out.contains("\"android:"))
                        out = replace(STYLE_ITEM, out, "style item android:X unknown removed",
                            m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
                } else {
                    if (out.contains("@id/")) out = replace(AT_ID, out, "@id/ -> @+id/", m -> m.group(1) + "@+id/");
                    if (out.contains("android:"))
                        out = replace(XML_ATTR, out, "XML attribute android:X unknown removed", m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
                    if (out.contains(AAPT_NS)) out = extractInline(f, out, dir.getFileName().toString().split("-")[0]);
                }
                if (!out.equals(text)) Files.writeString(f, out);
            }
        }
    }

    static String styleableAttr(Matcher a) {
        String attrs = a.group(1);
        Matcher name = ANDROID_NAME.matcher(attrs);
        if (!name.find()) return a.group();
        if (!frameworkAttrs.contains(name.group(1))) {
            // keeps the R.styleable field the library reads; the attr never gets a value
            count("styleable android:X unknown -> local android_X", 1);
            attrs = FORMAT.matcher(name.replaceFirst("name=\"android_" + name.group(1) + "\"")).replaceAll("");
            return "<attr" + attrs + (a.group(2).isEmpty() ? "" : " format=\"" + ANY_FORMAT + "\"/") + ">";
        }
        if (!FORMAT.matcher(attrs).find()) return a.group();
        count("styleable android:X format removed", 1);
        return "<attr" + FORMAT.matcher(attrs).replaceAll("") + a.group(2) + ">";
    }

    // <aapt:attr name="android:x"><element/></aapt:attr> -> sibling file <file>__aaptN.xml, referenced by android:x (as AAPT2 does)
    static String extractInline(Path file, String text, String type) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.parse(new org.xml.sax.InputSource(new StringReader(text)));
        String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
        int n = 0;
        while (true) {
            NodeList all = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            Element attr = null;
            for (int i = 0; i < all.getLength() && attr == null; i++) {
                Element e = (Element) all.item(i);
                if (e.getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) attr = e;
            }
            if (attr == null) break;
            Element content = null;
            for (Node c = attr.getFirstChild(); c != null && content == null; c = c.getNextSibling())
                if (c instanceof Element e) content = e;
            Element parent = (Element) attr.getParentNode();
            parent.removeChild(attr);
            if (content == null) continue;
            String partName = base + "__aapt" + n++;
            Document part = builder.newDocument();
            Element root = (Element) part.importNode(content, true);
            part.appendChild(root);
            NamedNodeMap decls = doc.getDocumentElement().getAttributes();
            for (int i = 0; i < decls.getLength(); i++) {
                Attr d = (Attr) decls.item(i);
                if (XMLNS_NS.equals(d.getNamespaceURI()) && !AAPT_NS.equals(d.getValue()) && !root.hasAttribute(d.getName()))
                    root.setAttributeNS(XMLNS_NS, d.getName(), d.getValue());
            }
            Files.writeString(file.resolveSibling(partName + ".xml"), serialize(part));
            String name = attr.getAttribute("name");
            int colon = name.indexOf(':');
            parent.setAttributeNS(colon < 0 ? null : parent.lookupNamespaceURI(name.substring(0, colon)), name, "@" + type + "/" + partName);
        }
        count("<aapt:attr> extracted to a file", n);
        return serialize(doc);
    }

    static String serialize(Document doc) throws Exception {
        doc.setXmlStandalone(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }
}
