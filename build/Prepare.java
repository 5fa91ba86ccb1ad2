/*
 * Each AAR named in target/aars.txt is unpacked once into target/aar/NAME, with marker files so
 * that later runs skip the work. The run then collects the class-file names each AAR supplied,
 * deletes every other file from the class directories, and hands the filtered library resources to
 * aapt together with the app's resources. link writes target/aapt/R.txt and resources.ap_, which
 * writeRClasses then reads. After aapt, link exchanges the attr and anim type ids so the final
 * numbers match public.xml. Source mirroring and the test config come last and depend only on
 * files in the project tree.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (see pom.xml):
 * unpacks the AARs onto the class paths, makes their resources readable for Debian's aapt (v1),
 * links the app's resources with them into target/resources.ap_, writes the R classes,
 * copies src/main/java minus build/excluded.txt to target/src and writes Robolectric's test_config.
 * Usage: java build/Prepare.java FRAMEWORK_RES_APK NATIVERUNTIME_JAR
 */
public class Prepare {
    /**
     * Every output is resolved from the working directory, like the src/ and build/ paths below,
     * so the tool must run from the project root.
     */
    static final Path T = Paths.get("target");
    /**
     * This package is used in three places: as the path of the aapt-written R.java whose ids get
     * swapped, as the one library package writeRClasses skips, and as android_custom_package in
     * the test config.
     */
    static final String APP_PACKAGE = "com.app.cryptosignal";
    /** Project packages whose code imports an R of its own: each gets the app's whole R. */
    static final String[] PROJECT_R_PACKAGES = {"com.dalravia.lib.common", "res", "resources", "push", "fcmresources", "io.rong.imkit", "io.rong.sight"};

    /**
     * args[0] goes to aapt as -I, and only fonts/ is taken from args[1]; with fewer than two
     * arguments the run fails on the array index.
     */
    public static void main(String[] args) throws Exception {
        String framework = args[0];
        List<Path> aars = new ArrayList<>();
        // The file holds one line joined by the platform path separator; for example,
        // "x.aar:y.aar\n" becomes two paths, and empty pieces from doubled separators are skipped.
        for (String p : Files.readString(T.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p));
        }
        List<Path> resDirs = new ArrayList<>();
        // A TreeMap writes the library R classes in package order; two AARs declaring the same
        // manifest package leave only the later one's R.txt.
        Map<String, Path> libRTxt = new TreeMap<>();
        // These sets hold zip entry names, which prune compares with paths relative to the class
        // directory.
        Set<String> mainClasses = new HashSet<>(), testClasses = new HashSet<>();
        for (Path aar : aars) {
            // Two AARs with the same file name share one unpack directory.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // AARs on a path containing /androidx/test/ go to test-classes, and the continue below
            // keeps them from contributing resources or an R class.
            boolean test = aar.toString().contains("/androidx/test/");
            Path dir = T.resolve("aar").resolve(name);
            // .done is written last, so an interrupted unpack is redone; .classes keeps the entry
            // names, so a skipped AAR still feeds prune below.
            if (!Files.exists(dir.resolve(".done")) || !Files.exists(dir.resolve(".classes"))) {
                unzip(aar, dir);
                Path classes = T.resolve(test ? "test-classes" : "classes");
                List<String> names = new ArrayList<>();
                // All jars share one class directory, and a later jar's entry replaces an earlier
                // one of the same name.
                if (Files.exists(dir.resolve("classes.jar"))) names.addAll(unzip(dir.resolve("classes.jar"), classes));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) names.addAll(unzip(j, classes));
                    }
                }
                Files.write(dir.resolve(".classes"), names);
                if (!test && Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"), dir.resolve("res-v1"));
                Files.writeString(dir.resolve(".done"), "");
            }
            (test ? testClasses : mainClasses).addAll(Files.readAllLines(dir.resolve(".classes")));
            if (test) continue;
            if (Files.isDirectory(dir.resolve("res-v1"))) resDirs.add(dir.resolve("res-v1"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Only AARs with a package attribute and a non-empty R.txt get an R class.
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) libRTxt.put(pkg, dir.resolve("R.txt"));
        }
        // Robolectric's native graphics take the system fonts from fonts/ on the test class path, where the project's
        // package fonts (in target/classes) would hide the runtime jar's: put them first, in target/test-classes.
        testClasses.addAll(unzip(Paths.get(args[1]), T.resolve("test-classes"), "fonts/"));
        // Class files of project sources that have since left the build must not satisfy the compile.
        prune(T.resolve("classes"), mainClasses);
        // The font entries were added to testClasses just above, so this prune keeps them.
        prune(T.resolve("test-classes"), testClasses);
        // This must run before writeRClasses, which reads the target/aapt/R.txt that link writes.
        link(framework, resDirs);
        writeRClasses(libRTxt);
        copySources();
        // The file is rewritten on every run with absolute paths to the source manifest and the
        // linked resources.ap_.
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + T.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Each regular file whose path relative to dir is not in keep is deleted; directories are left
     * in place, even when empty.
     */
    static void prune(Path dir, Set<String> keep) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (!keep.contains(dir.relativize(f).toString())) Files.delete(f);
            }
        }
    }

    static List<String> unzip(Path zip, Path to) throws IOException {
        return unzip(zip, to, "");
    }

    /**
     * Returns only the names actually written. For example, with prefix "fonts/", an entry
     * "fonts/a.ttf" is extracted and "android/X.class" is skipped; the empty prefix takes
     * everything.
     */
    static List<String> unzip(Path zip, Path to, String prefix) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Because && binds tighter than ||, the META-INF test is one condition: only .SF
                // signature files there are skipped, and directory entries are skipped because
                // createDirectories makes the parents.
                if (e.isDirectory() || !e.getName().startsWith(prefix) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // After normalize, an entry whose name climbs out of the target with ".." segments
                // is no longer under it and is skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Reading from the ZipInputStream stops at the end of the current entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                names.add(e.getName());
            }
        }
        return names;
    }

    /**
     * This is a plain text search, not an XML parse: the first package="..." anywhere in the file
     * wins, and the result is null when the file or the match is missing.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Copies an AAR's res, leaving out what the API 29 framework and aapt v1 can't read. */
    static void rewriteRes(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                // The first -vN qualifier decides: values-v31 is dropped, while values-v21 and
                // folders without a version are kept.
                Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // Files that are not XML are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f, StandardCharsets.UTF_8);
                if (folder.startsWith("values")) {
                    // For example, <id name="x"/> and <id name="x"></id> both become <item
                    // type="id" name="x"/>.
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // These two lines strip format from android: attr redeclarations in either
                    // attribute order, so <attr format="dimension" name="android:textSize"/>
                    // becomes <attr name="android:textSize"/>.
                    x = x.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                    x = x.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
                    x = dropDuplicateStyleableAttrs(x);
                } else {
                    // In layouts and other non-values XML, each reference "@id/x becomes "@+id/x,
                    // so the reference itself declares the id if no values file does.
                    x = x.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, x, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Inside each declare-styleable, the first attr of a name is kept and later ones, self-closing
     * or with a body, are removed. For example, <attr name="a"/><attr name="a" format="x"/> keeps
     * only the first; text outside styleables passes through appendTail unchanged.
     */
    static String dropDuplicateStyleableAttrs(String x) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // seen restarts for each styleable, so the same attr in two different styleables
            // survives in both.
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder st = new StringBuilder();
            while (a.find()) a.appendReplacement(st, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(st);
            // quoteReplacement keeps any $ or \ in the resource text literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(st.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * aapt is skipped when the SHA-1 of the manifest, every file under src/main/res and
     * src/main/assets (path and bytes), and the library res-dir paths matches the stamp and
     * resources.ap_ exists. For library dirs only the paths enter the digest.
     */
    static void link(String framework, List<Path> resDirs) throws Exception {
        Path rDir = T.resolve("generated-sources/r");
        Path stamp = T.resolve("aapt/inputs.sha");
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        List<Path> inputs = new ArrayList<>(List.of(Paths.get("src/main/AndroidManifest.xml")));
        for (String d : new String[]{"src/main/res", "src/main/assets"}) {
            if (!Files.isDirectory(Paths.get(d))) continue;
            // Sorting makes the digest independent of directory walk order.
            try (Stream<Path> s = Files.walk(Paths.get(d))) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
        }
        for (Path p : inputs) { md.update(p.toString().getBytes()); md.update(Files.readAllBytes(p)); }
        for (Path p : resDirs) md.update(p.toString().getBytes());
        String sha = HexFormat.of().formatHex(md.digest());
        // The stamp is written only after aapt and the id swap both succeed, so a failed run
        // relinks next time.
        if (Files.exists(stamp) && Files.readString(stamp).equals(sha) && Files.exists(T.resolve("resources.ap_"))) return;
        Files.createDirectories(rDir);
        Files.createDirectories(T.resolve("aapt"));
        // -m with -J writes R.java under package directories in target/generated-sources/r;
        // --output-text-symbols puts R.txt in target/aapt, and --auto-add-overlay lets later -S
        // dirs add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", framework, "-J", rDir.toString(),
                "--output-text-symbols", T.resolve("aapt").toString(), "-F", T.resolve("resources.ap_").toString()));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // aapt reads the app's resources from the target/app-res copy with the edited public.xml,
        // listed before every library dir.
        if (Files.isDirectory(Paths.get("src/main/res"))) cmd.addAll(List.of("-S", copyAppRes().toString()));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before the swap and the stamp.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        swapAttrAndAnim(rDir);
        Files.writeString(stamp, sha);
    }

    /*
     * aapt v1 always gives attr the type id 0x01, where the code's numbers (AAPT2's order) hold anim at 0x01 and
     * attr at 0x04. public.xml keeps the code's numbers; the copy that aapt reads has the two type ids swapped, and
     * after linking they are swapped back in resources.arsc, the compiled XML files, R.txt and R.java.
     */
    static Path copyAppRes() throws IOException {
        // The copy is rebuilt from scratch each time, and the reverse order deletes children
        // before their directories.
        Path from = Paths.get("src/main/res"), to = T.resolve("app-res");
        if (Files.isDirectory(to)) try (Stream<Path> s = Files.walk(to)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                if (f.getFileName().toString().equals("public.xml")) {
                    String x = Files.readString(f);
                    // The regex needs the attribute order type, name, id. For example, attr id
                    // 0x7f040003 becomes 0x7f010003, and on the next line anim id 0x7f01000a
                    // becomes 0x7f04000a.
                    x = x.replaceAll("type=\"attr\"(\\s+name=\"[^\"]+\"\\s+id=\")0x7f04", "type=\"attr\"$10x7f01");
                    x = x.replaceAll("type=\"anim\"(\\s+name=\"[^\"]+\"\\s+id=\")0x7f01", "type=\"anim\"$10x7f04");
                    Files.writeString(out, x);
                } else Files.copy(f, out);
            }
        }
        return to;
    }

    /**
     * Finds anim's type byte from the first anim line of R.txt. For example, in "int anim fade
     * 0x7f040000", decoding gives 0x7f040000, then >>16 and &0xff give 4.
     */
    static void swapAttrAndAnim(Path rDir) throws IOException {
        Path rTxt = T.resolve("aapt/R.txt");
        int anim = -1;
        for (String l : Files.readAllLines(rTxt)) {
            String[] f = l.split(" ");
            if (f.length == 4 && f[1].equals("anim")) { anim = (Integer.decode(f[3]) >> 16) & 0xff; break; }
        }
        // Nothing is swapped when no anim line exists (-1) or anim already sits at 0x01.
        if (anim <= 1) return;
        final int a = anim;
        String from = String.format("0x7f%02x", a);
        for (Path p : List.of(rTxt, rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java"))) {
            // The placeholder 0x7fXX lets the two prefixes trade places: with a=4, 0x7f010002
            // becomes 0x7f040002 and 0x7f04000a becomes 0x7f01000a, including the ids inside
            // styleable arrays.
            String x = Files.readString(p).replace("0x7f01", "0x7fXX").replace(from, "0x7f01").replace("0x7fXX", from);
            Files.writeString(p, x);
        }
        // The archive is rewritten entry by entry into resources.tmp and moved over resources.ap_
        // only after it is complete, so a failure leaves the linked file as it was.
        Path ap = T.resolve("resources.ap_"), tmp = T.resolve("resources.tmp");
        try (ZipFile zin = new ZipFile(ap.toFile()); ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zin.entries())) {
                byte[] b = zin.getInputStream(e).readAllBytes();
                if (e.getName().endsWith(".xml") || e.getName().equals("resources.arsc")) swapIds(b, a);
                // Only resources.arsc also gets its type chunk ids and type-name order swapped.
                if (e.getName().equals("resources.arsc")) swapTypeChunks(b, a);
                ZipEntry o = new ZipEntry(e.getName());
                // ZipOutputStream needs size, compressed size and CRC before it writes a STORED
                // entry; entries of other methods get a new ZipEntry and are deflated.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(b);
                    o.setMethod(ZipEntry.STORED); o.setSize(b.length); o.setCompressedSize(b.length); o.setCrc(crc.getValue());
                }
                zout.putNextEntry(o); zout.write(b); zout.closeEntry();
            }
        }
        Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Every aligned little-endian word 0x7f01xxxx becomes 0x7fAAxxxx and back. */
    static void swapIds(byte[] b, int a) {
        // Every 4-byte-aligned word whose top byte (i+3 in little-endian) is 0x7f and whose type
        // byte is 1 or a is changed, whatever the word means. For example, with a=4 the bytes 05
        // 00 01 7f become 05 00 04 7f.
        for (int i = 0; i + 3 < b.length; i += 4) {
            if ((b[i + 3] & 0xff) != 0x7f) continue;
            int t = b[i + 2] & 0xff;
            if (t == 1) b[i + 2] = (byte) a; else if (t == a) b[i + 2] = 1;
        }
    }

    /** The id byte of the typeSpec/type chunks and the names in the type string pool. */
    static void swapTypeChunks(byte[] b, int a) {
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int pkg = bb.getShort(2) & 0xffff; // ResTable header size; then the global string pool, then the package
        // Adding the global string pool chunk's size (the int at offset 4) moves pkg to the first
        // package chunk; only that package is handled.
        pkg += bb.getInt(pkg + 4);
        // In the package header, the type-strings offset follows the 8-byte chunk header, the
        // 4-byte id and the 256-byte UTF-16 name, and it counts from the package start.
        int typeStrings = pkg + bb.getInt(pkg + 8 + 4 + 256);
        // Type string index i names type id i+1, so indices 0 and a-1 are attr and anim; swapping
        // their offsets swaps the names without moving string data.
        swapPoolStrings(bb, typeStrings, 0, a - 1);
        // Chunks after the package header are walked by each chunk's own size up to the end of the
        // package.
        for (int c = pkg + (bb.getShort(pkg + 2) & 0xffff); c < pkg + bb.getInt(pkg + 4); c += bb.getInt(c + 4)) {
            int type = bb.getShort(c) & 0xffff;
            // 0x0201 is a type chunk and 0x0202 a typeSpec chunk; in both, the type id is the byte
            // right after the 8-byte chunk header.
            if (type == 0x0201 || type == 0x0202) {
                int id = b[c + 8] & 0xff;
                if (id == 1) b[c + 8] = (byte) a; else if (id == a) b[c + 8] = 1;
            }
        }
    }

    static void swapPoolStrings(java.nio.ByteBuffer bb, int pool, int i, int j) {
        // The offset array starts right after the pool header, one 4-byte offset per string; only
        // those two entries change.
        int hdr = bb.getShort(pool + 2) & 0xffff;
        int oi = bb.getInt(pool + hdr + 4 * i), oj = bb.getInt(pool + hdr + 4 * j);
        bb.putInt(pool + hdr + 4 * i, oj);
        bb.putInt(pool + hdr + 4 * j, oi);
    }

    /** R classes of the libraries (their own R.txt names, valued from the final link) and of project packages. */
    static void writeRClasses(Map<String, Path> libRTxt) throws IOException {
        // The key is "type name"; for example, "int attr foo 0x7f040001" is stored under "attr
        // foo" with the whole final line as its value.
        Map<String, String> finalValues = new HashMap<>();
        List<String> all = Files.readAllLines(T.resolve("aapt/R.txt"));
        for (String l : all) {
            // The limit of 4 keeps an int[] value such as "{ 0x7f040001, 0x7f040002 }" as one
            // field.
            String[] f = l.split(" ", 4);
            if (f.length == 4) finalValues.put(f[1] + " " + f[2], l);
        }
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            // aapt's -J output already holds the app package's R.java.
            if (e.getKey().equals(APP_PACKAGE)) continue;
            List<String> lines = new ArrayList<>();
            for (String l : Files.readAllLines(e.getValue())) {
                String[] f = l.split(" ", 4);
                // Names that the final link lacks are dropped, and both the value and the
                // int/int[] kind come from the final line.
                if (f.length == 4 && finalValues.containsKey(f[1] + " " + f[2])) lines.add(finalValues.get(f[1] + " " + f[2]));
            }
            writeR(e.getKey(), lines);
        }
        for (String pkg : PROJECT_R_PACKAGES) writeR(pkg, all);
    }

    static void writeR(String pkg, List<String> lines) throws IOException {
        // The TreeMap orders nested classes by type name, while fields keep their line order. For
        // example, "int[] styleable S { 0x7f040001 }" becomes public static int[] S = new int[] {
        // 0x7f040001 };.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : lines) {
            String[] f = l.split(" ", 4);
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0].equals("int[]") ? "int[] " : "int ").append(f[2]).append(" = ")
                    .append(f[0].equals("int[]") ? "new int[] " + f[3] : f[3]).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        sb.append("}\n");
        Path out = T.resolve("generated-sources/r").resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        // Unchanged content is not rewritten, so the file keeps its modification time.
        if (!Files.exists(out) || !Files.readString(out).contentEquals(sb)) Files.writeString(out, sb);
    }

    /**
     * Mirrors src/main/java into target/src and src/test/java into target/test-src, leaving out the files named in
     * build/excluded.txt (test files there as "test:" + path).
     */
    static void copySources() throws IOException {
        Set<String> excluded = new HashSet<>(), excludedTests = new HashSet<>();
        for (String l : Files.readAllLines(Paths.get("build/excluded.txt"))) {
            // Text from # on is dropped; a "test:" line names a test file, and empty lines are
            // ignored.
            l = l.replaceAll("#.*", "").trim();
            if (l.startsWith("test:")) excludedTests.add(l.substring(5));
            else if (!l.isEmpty()) excluded.add(l);
        }
        // Only main sources take files from stubs/pending.
        mirror(Paths.get("src/main/java"), T.resolve("src"), excluded, Paths.get("stubs/pending"));
        mirror(Paths.get("src/test/java"), T.resolve("test-src"), excludedTests, null);
    }

    /**
     * A file is copied when the target is missing or differs in modification time or size;
     * COPY_ATTRIBUTES carries the time over so the next run can compare. Excluded names are
     * compared with the relative path as a string.
     */
    static void mirror(Path src, Path dst, Set<String> excluded, Path pending) throws IOException {
        Set<String> wanted = new HashSet<>();
        // When src is missing, dst is left untouched and nothing is deleted.
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                if (excluded.contains(rel)) continue;
                wanted.add(rel);
                Path out = dst.resolve(rel);
                if (Files.exists(out) && Files.getLastModifiedTime(out).equals(Files.getLastModifiedTime(f)) && Files.size(out) == Files.size(f)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // stubs/pending: stand-ins for project classes not in the build yet (a screen that says so); each is
        // used only while no file of the same path (either extension) comes from src/main/java.
        Set<String> real = new HashSet<>();
        // The extension is stripped so that "a/B.kt" in the sources blocks a pending "a/B.java"
        // and the other way round.
        for (String w : wanted) real.add(w.replaceAll("\\.(kt|java)$", ""));
        if (pending != null && Files.isDirectory(pending)) try (Stream<Path> s = Files.walk(pending)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = pending.relativize(f).toString();
                if (real.contains(rel.replaceAll("\\.(kt|java)$", ""))) continue;
                wanted.add(rel);
                Path out = dst.resolve(rel);
                Files.createDirectories(out.getParent());
                // Files from stubs/pending are copied again on every run, without the timestamp
                // check.
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Files under dst that were removed from src or newly excluded are deleted; empty
        // directories remain.
        if (Files.isDirectory(dst)) {
            try (Stream<Path> s = Files.walk(dst)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(dst.relativize(f).toString())) Files.delete(f);
                }
            }
        }
    }
}
