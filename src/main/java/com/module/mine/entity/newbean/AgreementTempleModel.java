/*
 * Holds a titled template built from parts, each with a value, type and string options.
 */
package com.module.mine.entity.newbean;

import java.util.List;

public class AgreementTempleModel {

    public String title;
    public List<PartsDTO> parts;

    public static class PartsDTO {

        public String value;
        public String optionsFormatContent;
        public String type;
        public List<String> options;
    }
}
