// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth.data): the samples of a read.
package com.huawei.hms.hihealth.data;

import java.util.List;

public final class SampleSet {
    private final List<SamplePoint> samplePoints;

    public SampleSet(List<SamplePoint> samplePoints) {
        this.samplePoints = samplePoints;
    }

    public List<SamplePoint> getSamplePoints() {
        return samplePoints;
    }
}
