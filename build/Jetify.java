// Build helper (not app code), run by android-res.sh with Java's source launcher:
//   java -cp <jetifier-processor, jetifier-core, asm, asm-commons, asm-tree, gson, kotlin-stdlib> Jetify.java IN.aar OUT.aar [IN OUT]...
// Rewrites the Support Library references (android.support.*) in the classes and resources of each
// AAR to AndroidX with the served Jetifier and its default mapping, and writes the result to OUT.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // reversedMode=false, rewritingSupportLib=false, useFallbackIfTypeIsMissing=true,
        // allowAmbiguousPackages=false, stripSignatures=false, dataBindingVersion=null
        @SuppressWarnings("deprecation")
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // copyUnmodifiedLibsAlso=true (OUT always exists), skipLibsWithAndroidXReferences=false
        processor.transform2(files, true, false);
    }
}
