package com.jalnotro.helpservice.bean.certification.certificationAuthority;

public class CertificationAuthorityAutoBrandDataBean {
}
