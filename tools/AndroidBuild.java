/*
 * Runs in three phases: it sorts each AAR's entries into class output, resource folders and
 * per-package symbol lists, patches two known resource files, then calls aapt once over all
 * resource folders and reads its symbol output back. The map from aapt's R.txt is the only link
 * between the aapt run and the library R classes, so a library name that aapt did not emit gets no
 * field. Any failed step, including a nonzero aapt exit, throws and stops the build.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: unpacks the AARs that
 * dependency:copy-dependencies left under target/aars, compiles the app's and the libraries'
 * resources with Debian's aapt into R.java and target/resources.ap_, and writes one R class per
 * library from the merged symbol table.
 */
public class AndroidBuild {
    /**
     * aapt gets this with -I so references to android: resources resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path resRoot = target.resolve("aar-res");
        // Cleared first so res files unpacked by an earlier run are not passed to aapt again.
        deleteTree(resRoot);
        // A TreeMap writes the library R classes in package order; AARs that declare the same
        // package have their R.txt lines joined into one list.
        Map<String, List<String>> symbolsByPackage = new TreeMap<>();
        List<String> resDirs = new ArrayList<>();
        // The app's folder is the first -S given to aapt, which favours the earliest folder when
        // names clash.
        resDirs.add(base.resolve("src/main/res").toString());
        for (String scope : new String[] {"compile", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            // Classes from compile-scope AARs go to target/classes, those from test scope to
            // target/test-classes.
            Path classes = target.resolve(scope.equals("test") ? "test-classes" : "classes");
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting fixes the AAR order, which is also the order of their -S folders.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                // For example, "core-1.2.aar" unpacks under aar-res/core-1.2; rewrite matches
                // these folder names by prefix.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = resRoot.resolve(name);
                String pkg = null;
                String symbols = "";
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // Jars are unpacked with REPLACE_EXISTING, so a class found in two jars
                        // keeps the copy unpacked last.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unpackJar(zip.getInputStream(e), classes);
                        } else if (n.startsWith("res/") && scope.equals("compile")) {
                            copy(zip.getInputStream(e), out.resolve(n));
                        } else if (n.equals("R.txt")) {
                            symbols = new String(zip.getInputStream(e).readAllBytes());
                        } else if (n.equals("AndroidManifest.xml")) {
                            // The package comes from a regex over the manifest text; with no match
                            // pkg stays null and no R class is written for that AAR.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                    .matcher(new String(zip.getInputStream(e).readAllBytes()));
                            if (m.find()) pkg = m.group(1);
                        }
                    }
                }
                // The res folder exists only if at least one res/ entry was copied.
                if (scope.equals("compile") && Files.isDirectory(out.resolve("res"))) {
                    resDirs.add(out.resolve("res").toString());
                }
                if (scope.equals("compile") && pkg != null && !symbols.isBlank()) {
                    symbolsByPackage.computeIfAbsent(pkg, k -> new ArrayList<>())
                            .addAll(Arrays.asList(symbols.split("\n")));
                }
            }
        }
        // Turns, for example, <attr format="dimension" name="android:maxWidth"/> into <attr
        // name="android:maxWidth"/> in any folder whose name starts with constraintlayout.
        rewrite(resRoot, "constraintlayout", "values/values.xml",
                s -> s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[a-zA-Z]+)\"/>", "<attr name=\"$1\"/>"));
        // "@id/x" becomes "@+id/x", so aapt creates the id where these layouts use it.
        for (String layout : new String[] {"layout/material_clock_period_toggle.xml", "layout/material_timepicker_dialog.xml"}) {
            rewrite(resRoot, "material-", layout, s -> s.replace("\"@id/", "\"@+id/"));
        }

        Path gen = target.resolve("generated-sources/r");
        Path symbolsDir = target.resolve("r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbolsDir);
        // --auto-add-overlay lets a later -S folder add resources the earlier ones lack, instead
        // of rejecting them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        for (String d : resDirs) {
            cmd.add("-S");
            cmd.add(d);
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbolsDir.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // A line such as "int drawable icon 0x7f020001" is stored under "drawable icon"; the
            // limit of 4 keeps an int[] value like "{ 0x1, 0x2 }" whole in the last field.
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, List<String>> e : symbolsByPackage.entrySet()) {
            writeLibraryR(gen, e.getKey(), e.getValue(), merged);
        }
    }

    /** Writes package.R with the names the library declares and the values aapt gave them. */
    static void writeLibraryR(Path gen, String pkg, List<String> lines, Map<String, String> merged) throws IOException {
        // The TreeMap and TreeSet sort types and fields and drop repeated declarations.
        Map<String, Set<String>> byType = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.trim().split(" ", 4);
            if (f.length < 4) continue;
            // Only the library's names are used; its values come from aapt's table.
            String value = merged.get(f[1] + " " + f[2]);
            if (value == null) continue;
            String[] m = value.split(" ", 4);
            // "int[] styleable Foo { 0x7f010001 }" gives "final int[] Foo = new int[] { 0x7f010001
            // };" and "int id text 0x7f0b0003" gives "final int text = 0x7f0b0003;".
            String decl = "        public static " + (m[0].equals("int[]") ? "final int[] " : "final int ") + m[2]
                    + " = " + (m[0].equals("int[]") ? "new int[] " + m[3] : m[3]) + ";";
            byType.computeIfAbsent(m[1], k -> new TreeSet<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Set<String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue()) sb.append(d).append('\n');
            sb.append("    }\n");
        }
        sb.append("}\n");
        // For example, package androidx.core is written to gen/androidx/core/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    static void rewrite(Path resRoot, String aarPrefix, String file, java.util.function.UnaryOperator<String> edit)
            throws IOException {
        try (Stream<Path> s = Files.list(resRoot)) {
            for (Path dir : s.filter(d -> d.getFileName().toString().startsWith(aarPrefix)).collect(Collectors.toList())) {
                Path f = dir.resolve("res").resolve(file);
                if (Files.exists(f)) Files.writeString(f, edit.apply(Files.readString(f)));
            }
        }
    }

    static void unpackJar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Folders, module-info.class and META-INF entries are not copied.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/")) continue;
            copy(zin, dest.resolve(n));
        }
    }

    static void copy(InputStream in, Path dest) throws IOException {
        Files.createDirectories(dest.getParent());
        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their folders, since Files.delete needs a
            // folder to be empty.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
