// Android build steps that Maven has no plugin for, run by gmavenplus in generate-sources:
// 1. every AAR on the class path is unpacked and its classes.jar stands in for it;
// 2. the app's and the libraries' resources (copies patched for Debian's aapt v1) are linked by
//    aapt into the R classes and a resources apk;
// 3. Robolectric is told where that apk, the manifest and the assets are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

static void unzip(File zip, File dest) {
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> z.getInputStream(e).withCloseable { o << it } }
        }
    }
}

def base = project.basedir
def out = new File(project.build.directory, 'android')
def aarRoot = new File(out, 'aar')
def resRoot = new File(out, 'res')
def gen = new File(out, 'gen')
aarRoot.mkdirs()

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def libraries = []   // [package, res folder]
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        unzip(a.file, dir)
        stamp.text = a.version
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new ZipOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    libraries << [pkg, new File(dir, 'res')]
}

// Patched copies of the library resources, for aapt v1 and framework-res of API 29.
static String patchValues(String text, Map macros) {
    text = text.replaceAll(/(?s)<macro\b[^>]*?(\/>|>.*?<\/macro>)/, '')
    macros.each { name, value -> text = text.replace("@macro/${name}", value) }
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/(?m)^.*android:lStar.*$\n?/, '')
    text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
    text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
    text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    // A declare-styleable may list the same attr twice (constraintlayout); aapt v1 refuses that.
    text = text.replaceAll(/(?s)(<declare-styleable\b[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
        def seen = [] as Set
        def kept = body.replaceAll(/(?s)<attr\b[^>]*?name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { attr, name, rest ->
            seen.add(name) ? attr : ''
        }
        open + kept + close
    }
    text
}

// aapt v1 wants an id declared before a layout refers to it.
static String patchLayout(String text) {
    text.replace('"@id/', '"@+id/')
}

def macros = [:]
libraries.each { pkg, res ->
    if (!res.exists()) return
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
    }
}
resRoot.deleteDir()
def resDirs = []
libraries.each { pkg, res ->
    if (!res.exists() || !res.list()) return
    def copy = new File(resRoot, pkg)
    res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)/)
        if (v.find() && (v.group(1) as int) >= 30) return
        def target = new File(copy, d.name)
        target.mkdirs()
        d.eachFile { f ->
            def t = new File(target, f.name)
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8')
                macros.each { name, value -> text = text.replace("@macro/${name}", value) }
                if (d.name.startsWith('values')) text = patchValues(text, macros)
                else {
                    text = text.replaceAll(/\s+android:lStar="[^"]*"/, '')
                    if (d.name.startsWith('layout')) text = patchLayout(text)
                }
                t.setText(text, 'UTF-8')
            } else {
                t.bytes = f.bytes
            }
        }
    }
    resDirs << copy
}

gen.deleteDir()
gen.mkdirs()
def apk = new File(out, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
// Packages of the app whose code imports an R of its own package.
def appPackages = ['com.dalvabex.stickmandrawanimation.android', 'com.dalvabex.stickmandrawanimation.core.ad',
                   'com.dalvabex.stickmandrawanimation.core.analytics']
def extra = (libraries.collect { it[0] } + appPackages).unique().findAll { it != appPackage }
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['framework.res'],
           '-J', gen.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['--extra-packages', extra.join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n${err}")
}
// android:lStar (API 31) is unknown to framework-res of API 29, so it was taken out of the
// styleables above; the libraries' code still reads R.styleable.*_android_lStar. It is pointed at
// the library's own lStar entry of the same styleable, which the library reads next anyway.
gen.eachFileRecurse { f ->
    if (f.name == 'R.java') {
        def text = f.getText('UTF-8')
        def patched = text.replaceAll(/(?m)^(\s*public static final int (\w+)_lStar = (\d+);)$/) { all, line, name, index ->
            "${line}\n        public static final int ${name}_android_lStar = ${index};"
        }
        if (patched != text) f.setText(patched, 'UTF-8')
    }
}
project.addCompileSourceRoot(gen.path)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_merged_assets=${assets.path}
android_custom_package=${appPackage}
"""
