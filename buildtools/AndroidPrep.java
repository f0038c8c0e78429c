/*
 * Turns Android library archives into plain inputs for a Java build, then runs aapt once over
 * everything. main hashes the AAR lists and the app sources and returns early when the hash
 * matches the stamp file. Otherwise it loads the framework attribute names, and unpackAar takes
 * each main AAR apart into class files, rewritten resources and a parsed manifest. Test AARs give
 * class files only. mergeManifests folds the library manifests into the app manifest, and the
 * result, every resource folder and the package list go to a single aapt package call.
 * frameworkAttrs is shared static state, so loadFrameworkAttrs must run before any rewriteXml
 * call.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin) before compilation. Maven puts no AAR on a class path,
 * so this program:
 * 1. copies each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
 *    target/test-classes);
 * 2. copies each AAR's res/ into target/aar-res, rewritten for Debian's aapt (Android 10);
 * 3. merges the AARs' manifests into src/main/AndroidManifest.xml (target/AndroidManifest.xml);
 * 4. runs aapt over the app's and the AARs' resources: R classes of the app and of every AAR
 *    package go to target/generated-sources/r, the packaged resources to target/resources.ap_.
 * Usage: java AndroidPrep.java basedir targetdir framework-res.apk
 */
public class AndroidPrep {
    /**
     * Namespace of android: attributes; mergeManifests, addMerged and fixNames read names through
     * it, which is why parse builds namespace-aware documents.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Namespace of tools: markers such as node="remove"; every attribute in it is dropped from the
     * merged output by stripTools.
     */
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Attribute names the framework APK defines, filled by loadFrameworkAttrs and read by
     * rewriteXml to decide which android: attributes survive.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path framework = Paths.get(args[2]);
        Path mainDir = target.resolve("aar/main");
        Path allDir = target.resolve("aar/all");
        List<Path> mainAars = list(mainDir);
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An archive counts as test-only when its file name is in aar/all but not in aar/main,
        // e.g. main {a.aar} and all {a.aar, b.aar} give testAars [b.aar].
        List<Path> testAars = list(allDir).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        Path appRes = base.resolve("src/main/res");
        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        Path appAssets = base.resolve("src/main/assets");
        // The script's own source is part of the hash, so editing it forces a full rerun.
        String stamp = stampOf(mainAars, testAars, appRes, appManifest, appAssets, base.resolve("buildtools/AndroidPrep.java"));
        Path stampFile = target.resolve("android-prep.stamp");
        Path apk = target.resolve("resources.ap_");
        // A matching stamp alone is not enough: if resources.ap_ or the unpacked androidx classes
        // were deleted, the work is redone.
        if (Files.exists(stampFile) && Files.exists(apk) && Files.exists(target.resolve("classes/androidx"))
                && new String(Files.readAllBytes(stampFile), StandardCharsets.UTF_8).equals(stamp)) {
            System.out.println("[android-prep] up to date");
            return;
        }
        // Loaded only after the up-to-date check, so an unchanged build skips the aapt dump call.
        loadFrameworkAttrs(framework);

        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path resRoot = target.resolve("aar-res");
        // aar-res is rebuilt from scratch so resources of an AAR removed since the last run do not
        // reach aapt.
        deleteTree(resRoot);
        Files.createDirectories(resRoot);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Document> libManifests = new ArrayList<>();
        for (Path aar : mainAars) {
            // The folder name is the file name without .aar, e.g. core-1.9.0.aar becomes
            // aar-res/core-1.9.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resOut = resRoot.resolve(name);
            String pkg = unpackAar(aar, classes, resOut, libManifests);
            // A package whose AAR has no resource files still gets an R class through
            // --extra-packages, but its empty res folder is not passed with -S; packages stay
            // unique and in AAR sort order.
            if (pkg != null && Files.isDirectory(resOut.resolve("res")) && hasFiles(resOut.resolve("res"))) {
                resDirs.add(resOut.resolve("res"));
                if (!packages.contains(pkg)) packages.add(pkg);
            } else if (pkg != null && !packages.contains(pkg)) {
                packages.add(pkg);
            }
        }
        for (Path aar : testAars) {
            // With null resOut and a null manifest list, test AARs contribute only class files,
            // never resources or manifest entries.
            unpackAar(aar, testClasses, null, null);
        }

        Path mergedManifest = target.resolve("AndroidManifest.xml");
        String appPackage = mergeManifests(appManifest, libManifests, mergedManifest);
        // The app's own R comes from the manifest package, so it is not repeated as an extra
        // package; this is why the final count adds one.
        packages.remove(appPackage);

        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m creates package folders under the -J output, and --auto-add-overlay lets later -S
        // folders add resources that earlier ones lack instead of only overriding them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", mergedManifest.toString(), "-I", framework.toString(),
                "-J", rOut.toString(), "-F", apk.toString()));
        // The app folder is added first; aapt gives the leftmost -S folder precedence when several
        // define the same resource.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(appAssets)) {
            cmd.add("-A");
            cmd.add(appAssets.toString());
        }
        // Colon-joined, e.g. [androidx.core, androidx.appcompat] gives
        // androidx.core:androidx.appcompat, and aapt writes an R class into each of these
        // packages.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new RuntimeException("aapt failed: " + rc);
        // The stamp is written only after aapt exits with 0, so a failed run is repeated next
        // time.
        Files.write(stampFile, stamp.getBytes(StandardCharsets.UTF_8));
        System.out.println("[android-prep] " + mainAars.size() + " AARs, " + testAars.size() + " test AARs, R for "
                + (packages.size() + 1) + " packages");
    }

    /**
     * A missing folder yields an empty list. Sorting keeps the unpack order stable, and with it
     * which jar's copy of a duplicate file ends up on disk.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * AARs are hashed by file name and size only, while source trees are hashed by path and full
     * content in sorted order. The t prefix makes the same AAR hash differently as a test archive
     * than as a main one.
     */
    static String stampOf(List<Path> a, List<Path> b, Path... trees) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path p : a) md.update((p.getFileName() + ":" + Files.size(p) + "\n").getBytes());
        for (Path p : b) md.update(("t" + p.getFileName() + ":" + Files.size(p) + "\n").getBytes());
        for (Path t : trees) {
            // An absent tree, such as a project with no assets folder, adds nothing to the hash.
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(f.toString().getBytes());
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void loadFrameworkAttrs(Path framework) throws Exception {
        // Error output is merged into the read stream, so the process cannot block on a full error
        // pipe while only standard output is drained.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        // A dump line containing spec resource 0x01010000 android:attr/theme: adds theme to the
        // set.
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = pat.matcher(line);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        p.waitFor();
    }

    /** Unpacks classes (into classesOut) and, when resOut is set, res/ and the manifest. Returns the package. */
    static String unpackAar(Path aar, Path classesOut, Path resOut, List<Document> manifests) throws Exception {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            // Macros are gathered from all values files in a first pass, because a file may
            // reference a macro declared in a file the zip lists later.
            Map<String, String> macros = new HashMap<>();
            if (resOut != null) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                        Matcher m = MACRO.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
                }
            }
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unpackJar(in, classesOut);
                    }
                } else if (resOut != null && n.startsWith("res/")) {
                    String[] parts = n.split("/");
                    // Skips files lying directly under res/ (fewer than three path parts) and
                    // folders whose API qualifier is too new, e.g. res/values-v31/values-v31.xml.
                    if (parts.length < 3 || !keepFolder(parts[1])) continue;
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Macros are expanded before rewriting, because rewriteXml deletes the macro
                    // definitions.
                    if (n.endsWith(".xml")) data = rewriteXml(parts[1], expandMacros(data, macros));
                    if (data == null) continue;
                    Path out = resOut.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.write(out, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    Document d = parse(new ByteArrayInputStream(data));
                    pkg = d.getDocumentElement().getAttribute("package");
                    if (manifests != null) manifests.add(d);
                }
            }
        }
        return pkg;
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        ZipEntry e;
        while ((e = z.getNextEntry()) != null) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // META-INF content is dropped except Kotlin module files and service registrations,
            // which are kept in the class output.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            // Module descriptors are skipped both at the jar root and in any subfolder.
            if (n.equals("module-info.class") || n.endsWith("/module-info.class")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // Several jars can register the same service interface; instead of overwriting, the
            // later file is appended after a newline so every provider line stays listed.
            if (n.startsWith("META-INF/services/") && Files.exists(p)) {
                Files.write(p, new byte[] {'\n'}, StandardOpenOption.APPEND);
                Files.write(p, z.readAllBytes(), StandardOpenOption.APPEND);
                continue;
            }
            // Any other file present in two jars is overwritten, so the jar unpacked last wins.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Folders with a -vNN qualifier above 29 are for newer aapt than Debian's. */
    static boolean keepFolder(String folder) {
        // Each dash-separated qualifier is checked, e.g. drawable-night-v31 yields v31, 31 > 29,
        // so the folder is dropped; values-v21 is kept, and land does not match v\d+.
        for (String q : folder.split("-")) {
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > 29) return false;
        }
        return true;
    }

    /**
     * The leading whitespace is part of the match, so deleting one attribute leaves the rest of
     * the tag intact.
     */
    static final Pattern ANDROID_ATTR_IN_XML = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    /**
     * A self-closing attr referring to android:x inside a styleable; groups 1 and 3, such as a
     * format attribute, are not carried into the replacement.
     */
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>");
    /**
     * A style item setting android:x, self-closing or with a body; DOTALL lets the body span lines
     * and the lazy match stops at the first closing item tag.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /** aapt2's macros are unknown to aapt: each {@code @macro/x} reference is replaced by the macro's value. */
    static byte[] expandMacros(byte[] data, Map<String, String> macros) {
        // With no macros collected, the bytes are returned unchanged.
        if (macros.isEmpty()) return data;
        String s = new String(data, StandardCharsets.UTF_8);
        // Up to five passes resolve macros whose values name other macros; with a = @macro/b and b
        // = 4dp, pass one gives @macro/b and pass two gives 4dp. Unknown names are left as
        // written.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] rewriteXml(String folder, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        if (folder.startsWith("values")) {
            // An id declaration such as <id name="x"/> becomes the equivalent item element with
            // type id.
            s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
            // A percent dimen such as <dimen name="w">50%</dimen> becomes <item name="w"
            // type="dimen">50%</item>.
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            s = s.replaceAll("<macro\\b[^>]*?(/>|>.*?</macro>)", "");
            s = s.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
            s = s.replaceAll("(?s)<staging-public-group\\b.*?</staging-public-group>", "");
            Set<String> placeholders = new TreeSet<>();
            // Styleable attrs the framework defines keep their android: name but lose other
            // attributes such as format; unknown ones, e.g. android:foo, become a local
            // android_foo declared once per file below.
            Matcher m = STYLEABLE_ANDROID_ATTR.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String attr = m.group(2);
                if (frameworkAttrs.contains(attr)) {
                    m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"android:" + attr + "\"/>"));
                } else {
                    placeholders.add(attr);
                    m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"android_" + attr + "\"/>"));
                }
            }
            m.appendTail(sb);
            s = sb.toString();
            // Style items for attributes the framework lacks are deleted; known ones are copied
            // back unchanged.
            m = STYLE_ITEM.matcher(s);
            sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            }
            m.appendTail(sb);
            s = sb.toString();
            if (!placeholders.isEmpty()) {
                StringBuilder defs = new StringBuilder();
                // Each placeholder accepts every common format, since its real format is not known
                // here.
                for (String p : placeholders) defs.append("<attr name=\"android_").append(p).append("\" format=\"reference|float|integer|string|boolean|color|dimension|fraction\"/>");
                // Inserted right after the opening resources tag; group 1 keeps that tag's own
                // attributes such as xmlns declarations.
                s = s.replaceFirst("<resources([^>]*)>", "<resources$1>" + Matcher.quoteReplacement(defs.toString()));
            }
        } else {
            // For layouts and other non-values files, a quoted @id/ reference becomes @+id/, so
            // aapt creates the id if no file declares it.
            s = s.replace("\"@id/", "\"@+id/");
            // android: attributes the framework does not define are removed from the element.
            Matcher m = ANDROID_ATTR_IN_XML.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required; without it getAttributeNS finds no android:name or
        // tools:node values.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(in);
    }

    /**
     * Library entries are added into the app document in library order, and the app package is
     * returned for main to drop from the extra packages.
     */
    static String mergeManifests(Path appManifest, List<Document> libs, Path out) throws Exception {
        Document app;
        try (InputStream in = Files.newInputStream(appManifest)) {
            app = parse(in);
        }
        Element root = app.getDocumentElement();
        String appPkg = root.getAttribute("package");
        Element application = firstChild(root, "application");
        // Keys are tag|android:name as written in the app manifest, e.g. activity|.Main; removed
        // holds entries marked tools:node="remove", present all declared entries.
        Set<String> removed = new HashSet<>();
        Set<String> present = new HashSet<>();
        for (Element e : children(root)) {
            String key = e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
            if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) removed.add(key);
            present.add(key);
        }
        if (application != null) {
            for (Element e : children(application)) {
                String key = e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
                if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) removed.add(key);
                present.add(key);
            }
        }
        for (Document lib : libs) {
            Element lroot = lib.getDocumentElement();
            String lpkg = lroot.getAttribute("package");
            for (Element e : children(lroot)) {
                String tag = e.getTagName();
                // Only top-level permission elements of a library are merged; they go before the
                // application element, looked up again for each insert.
                if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-permission-sdk-23")) {
                    addMerged(app, root, e, lpkg, appPkg, removed, present, firstChild(root, "application"));
                }
            }
            Element lapp = firstChild(lroot, "application");
            // Application children are merged only when both the library and the app manifest have
            // an application element.
            if (lapp == null || application == null) continue;
            for (Element e : children(lapp)) {
                addMerged(app, application, e, lpkg, appPkg, removed, present, null);
            }
        }
        // Runs after merging, so removed entries have already blocked library copies before the
        // marked nodes themselves are deleted.
        stripTools(root);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
        return appPkg;
    }

    static void addMerged(Document app, Element parent, Element e, String lpkg, String appPkg, Set<String> removed,
                          Set<String> present, Element before) {
        // A library name is resolved against the library package, e.g. .Foo in com.lib becomes
        // com.lib.Foo, and ${applicationId} becomes the app package.
        String name = resolveName(e.getAttributeNS(ANDROID_NS, "name"), lpkg, appPkg);
        String key = e.getTagName() + "|" + name;
        if (removed.contains(key)) return;
        if (present.contains(key)) {
            // The same component declared by several libraries (Firebase's ComponentDiscoveryService):
            // its meta-data children are merged, so every library's registrar stays listed.
            Element existing = null;
            // The existing element is found by comparing resolved names among parent's children;
            // the last match wins.
            for (Element c : children(parent)) {
                if (c.getTagName().equals(e.getTagName()) && name.equals(resolveName(c.getAttributeNS(ANDROID_NS, "name"), lpkg, appPkg))) existing = c;
            }
            // When no child of parent matches, the library entry is dropped.
            if (existing == null) return;
            Set<String> have = new HashSet<>();
            for (Element c : children(existing)) have.add(c.getTagName() + "|" + c.getAttributeNS(ANDROID_NS, "name"));
            for (Element c : children(e)) {
                // Only meta-data children whose names the existing element lacks are copied; other
                // child types from the duplicate are ignored.
                if (!c.getTagName().equals("meta-data") || have.contains("meta-data|" + c.getAttributeNS(ANDROID_NS, "name"))) continue;
                Element copy = (Element) app.importNode(c, true);
                fixNames(copy, lpkg, appPkg);
                existing.appendChild(copy);
            }
            return;
        }
        // Recorded so a later library declaring the same component merges into this copy.
        present.add(key);
        Element copy = (Element) app.importNode(e, true);
        fixNames(copy, lpkg, appPkg);
        // before is set only for permissions, which then precede the application element.
        if (before != null) parent.insertBefore(copy, before);
        else parent.appendChild(copy);
    }

    static String resolveName(String name, String lpkg, String appPkg) {
        name = name.replace("${applicationId}", appPkg);
        // Only names starting with a dot get the library package; full names are returned as they
        // are.
        if (name.startsWith(".")) return lpkg + name;
        return name;
    }

    static void fixNames(Element e, String lpkg, String appPkg) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            // ${applicationId} is replaced in every attribute value, while the package prefix is
            // added only to dotted android:name values outside meta-data elements.
            String v = a.getValue().replace("${applicationId}", appPkg);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && a.getLocalName().equals("name") && v.startsWith(".")
                    && !e.getTagName().equals("meta-data")) v = lpkg + v;
            a.setValue(v);
        }
        for (Element c : children(e)) fixNames(c, lpkg, appPkg);
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the indexes of those after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) e.removeAttributeNode(a);
        }
        // children returns a fresh list, so removeChild during the loop does not skip siblings.
        for (Element c : children(e)) {
            if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) {
                e.removeChild(c);
                continue;
            }
            stripTools(c);
        }
    }

    static Element firstChild(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        // Returns null when no direct child has the tag, which callers check before use.
        return null;
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        NodeList nl = e.getChildNodes();
        // Only element nodes are kept; text, whitespace and comment nodes are skipped.
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element) out.add((Element) nl.item(i));
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes files before their folders, so each folder is empty when
            // it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
