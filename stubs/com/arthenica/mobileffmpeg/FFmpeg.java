// Stand-in for mobile-ffmpeg (not served): runs the machine's ffmpeg with the same arguments.
package com.arthenica.mobileffmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    /**
     * Runs ffmpeg and returns its exit code (0 on success); -1 when it could not be run.
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        try {
            // Unlike mobile-ffmpeg, which runs FFmpeg inside the app process, this starts a
            // separate ffmpeg program.
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
