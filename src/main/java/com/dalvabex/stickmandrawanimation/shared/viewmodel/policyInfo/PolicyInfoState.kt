/*
 * Holds the immutable state of a policy-information screen: two consent flags and the policy text
 * shown beside them. Because every property has a default, PolicyInfoState() gives both flags as
 * true plus the full text. A flag changes only by building a new instance with
 * copy(isPolicyChecked = false), for example, which carries the same policyText over. The class
 * passes no arguments to the BaseState constructor.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.policyInfo

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

/**
 * Both flags default to true, so a fresh state starts with both options ticked. The generated
 * equals, hashCode and toString cover policyText as well. Comparing two states therefore compares
 * the long text, though copies share the same String and String.equals returns at once on
 * identical references. The text is a raw string with no escape processing and no trimIndent call.
 * Its line breaks are kept exactly, it begins directly with the heading with no leading newline,
 * and it ends with one trailing newline because the closing quotes sit on their own line.
 */
data class PolicyInfoState (
    val isPersonalAdsChecked: Boolean =  true,
    val isPolicyChecked: Boolean =  true,

    val policyText: String = """PRIVACY POLICY
Last updated: 02/06/2022.

The introduction
The developer of mobile games and applications ("Developer") values the privacy and security of the information that user shares by using Developer's games, mobile applications, web-site http://gamestudio.example ("Web-site"), game portals, game forums, chat rooms of the games and other related services (together hereinafter - "Services"). Further under the text "User" - an individual who uses the Developer's games and applications ("Applications"). The Privacy Policy describes the way that Developer collects, shares, protects, or otherwise uses user's information.
By using Services user fully agrees and obliged to comply with the terms and conditions of this Privacy Policy and explicitly consent to use his/her information in accordance with the Privacy Policy.
Developer reserves the rights on its sole discretion to update the Privacy Policy at any reasonable time by placing a new version on Web site. Therefore, Developer encourages user to periodically check back and review this Privacy Policy so that user always will keep abreast and know the changes.
The Data Developer collects
The information ("Data") that Developer collects includes the data which does not directly enable Developer to identify any user as an individual ("non-personal data") and information which may identify a user ("personal data"). Developer may use tools or third party analytical software to automatically collect and use certain Data. The types of the non-personal data Developer may collect and use include, but are not limited to:
(a) device properties, including, but not limited to unique device identifier or other device identifier;
(b) device software platform and firmware;
(c) geographical data such as zip code, area code and location;
(d) game score and achievements;
(e) e-mail address;
(f) some specific information about end-user that indirectly may referred to the individual, including any data related to user experience;
(g) type of operating system end-users are using;
(h) data of end-user services Internet provider (IP address) and/or
(i) other data as reasonably required by Developer to enhance Services.
If user arrives at the Website via a link from another website, the URL of the linking website and the URL of any website that user links to next will also be collected.
Likely situation when users provide the Developer with information which may (in total) identify a user, including but not limited to user's name, e-mail address, phone number, photo or other image, sex, birth date, address and etc. By providing a personal data, the user consent that the Developer have the right to collect and process the personal data for the purpose of analyzing usage of the Developer's Services, advertisement serving, develop the Services, providing customer and technical support, to send notice and etc. The Developer has the right to combine personal and non-personal data.
Developer does not verify correctness and cannot be able to examine of any user's personal data.
Developer may collect Data that users share with Developer and Data that Developer gets from user's use of Services including Data that may be accessible via a third party platform, web application or any other service.
Developer may use user's e-mail address to contact user to know user's opinion about the Services and to inform user about Developer's new and special offers. User's e-mail may be used to send to user any goods or merchandise as a promotional items. If user no longer wishes to receive such promotional materials, such user can at any time opt out of receiving it by sending an email to Developer.
The reasons that Developer collects Data
Developer uses this information in the aggregate to manage and provide the Services and products taking into account the available functionality, also to analyze usage of the Services. The information also helps Developer to improve quality of its Services and products, provide customize communications and advertising.
Disclosure and Transfer of Data
Developer may use the collected Data to analyze usage of the Services, advertising serving, managing and providing the Services and products. For these purposes Developer may disclose Data to partners with whom the Developer has contractual obligations and/or which have their own specific serving technologies and payment services. The providers of payment service have the right to process Data for the purpose of the offering of the payment-transaction service whenever user purchases something in regards to the Services. In particular, Developer may entrust processing of information about payment methods to third-party payment service providers who comply with PCI DSS (Payment Card Industry Data Security Standard). User acknowledges and agrees that the analytics utilized by Developer's partners may combine the Data collected with other information they have independently collected from other services or products relating to user activities. These partners collect and use information under their own privacy policies. They may not use user's Data for their own marketing purposes.
Developer may also disclose Data to third parties when Developer has a reason to believe that a disclosure is necessary to address potential or actual injury or interference with Developer's (its subsidiaries) intellectual property, operations, users or others who may be harmed or may suffer loss or damage, or Developer acknowledges that such disclosure is necessary to protect Developer's (its subsidiaries) rights, combat fraud and/or comply with a judicial proceeding, court order, or legal process served on Developer or its subsidiaries.
Developer has the right to disclose Data in response to legal process, for example, in response to a Court order. Developer may also disclose such information in response to a law enforcement agency's request or where Developer believes it is necessary to investigate, prevent, or take action regarding illegal activities, suspected fraud, situations involving potential threats to the physical safety of any person, violations of our terms of use, or as otherwise required by law.
Developer may transfer Data about users in cases Developer or one of its business units are acquired by, sold to, or merged with another company.
By accepting this Privacy Policy user agrees that his non-personal Data such as user device information, user identifiers, information about advertisements served, viewed or clicked or other user interactions with advertisements (e.g., conversion information), information about user applications, network information and header information may be collected and processed by the partners:
• Advertising networks — those partners allow the Developer to use advertising in the applications. Partners usually collect data with their own SDKs (Software Development Kits). Here is a list of the partners that have advertising SDKs in Developer’s applications, with links to their own privacy policies which will provide more information about what data the partners use and how:
1. AdMob — https://policies.google.com/privacy
2. Facebook — https://www.facebook.com/about/privacy
3. AppLovin — https://www.applovin.com/privacy
4. Unity — https://unity3d.com/legal/privacy-policy
5. IronSource — https://developers.ironsrc.com/ironsource-mobile/air/ironsource-mobile-privacy-policy
6. Vungle — https://vungle.com/privacy
7. AdColony — https://www.adcolony.com/privacy-policy
8. Smaato — https://www.smaato.com/privacy
9. Yandex Advertising Network — https://yandex.com/legal/confidential
10. MyTarget — https://legal.my.com/us/mytarget/privacy
11. Ads Kit — https://consumer.huawei.com/ru/privacy/privacy-policy
12. InMobi — https://www.inmobi.com/privacy-policy
13. Draratix — https://www.draratix.com/pp
• Analytic platforms — those partners allow the Developer to use analytics in the applications. Partners usually collect data with their own SDKs (Software Development Kits). Here is a list of the partners that have analytical SDKs in Developer’s applications, with links to their own privacy policies which will provide more information about what data the partners use and how:
1. Firebase — https://policies.google.com/privacy
2. Google Analytics — https://policies.google.com/privacy
3. Facebook — https://www.facebook.com/about/privacy
4. Flurry — https://legal.yahoo.com/us/en/yahoo/privacy/index.html
5. Tenjin — https://www.tenjin.com/privacy
6. AppMetrica — https://yandex.ru/legal/metrica_agreement
7. MyTracker — https://tracker.my.com/legal/privacy-policy
User profile settings
Each user, creating its own profile in the Services, has the ability to manage personal profile settings, including but not limited: changing the look of the personal profile, add into the profile the desired information, restrict access to the profile of a third party. Therefore, user can choice about who has access to his/her Data.
As of the effective date of this policy, Apple and Google offered the owners of devices that use their operating systems, iOS and Android, options for limiting tracking and targeting in relation to ads. Developer does not control user's device level opt out processes and is not responsible for any choices user make through such mechanism or for the continued availability, accuracy, effectiveness, or location of that mechanism. Using a device level opt-out mechanism may opt user out of all third party personalized advertisements. If user uses other operating systems (other than iOS and Android) and such operating systems do not provide a device level opt-out mechanism, the user shall contact the Developer in order to opt-out of all third party personalized advertisements.
Security measures
Developer and its subsidiaries will protect Data in a manner that is consistent with this Privacy Policy by, for instance, not using the information for any purpose other than to carry out the Services they are performing for.
Although the Developer takes appropriate measures to safeguard against unauthorized disclosures of Data, the Developer cannot assure user that Data will never be disclosed in a manner that is inconsistent with this Privacy Policy and providing security measures are perfect or impenetrable.
The user acknowledges that any Data that user discloses throughout the forums, blogs, charts or the like is public information cannot be considered as privacy and be saved from disclosure.
Cookies and other technical information
Developer may send "cookies" to user's computer or use similar technologies to enhance user's online experience at its Web-site and across the Internet. "Cookies" are files that can identify user as a unique customer and store user's personal preferences as well as technical information (including click through and click stream data). Cookies can either be permanent (i.e., they remain on user's computer until the user deletes them) or temporary (i.e., they last only until user closes browser). Developer may also use "beacons" that monitor user's use of Web site. Beacons are small strings of code that provide a method for delivering a graphic image on a Web page for the purpose of transferring data, such as the IP (Internet Protocol) address of the computer that downloaded the page on which the Web beacon appears, the URL (Uniform Resource Locator) of the page on which the beacon appears, the time the page containing the beacon was viewed, the types of browser that fetched the beacon and the identification number of any cookie on the computer previously placed by that server. On their own, cookies or Web beacons do not contain or reveal any personally identifiable information. However, if user chooses to furnish personally identifiable information, this information can be linked to the data stored in the cookies or beacons. By accepting this Privacy Policy, the user specifically agrees to Developer's use of cookies and Web beacons as described herein. User may adjust browser to reject cookies from Developer.
Data alteration and retention
Developer retains the Data collected in accordance with Privacy Policy for the period necessary to execute the purposes outlined in this Privacy Policy unless a longer retention period is required or permitted by law. Thereafter if Data collected is no longer needed for purposes specified in this Privacy Policy, Developer deletes all aforementioned Data in its possession.
In any case the user may delete the personal data in two ways by:
• removing it by himself using an access to the Service;
• sending the Developer a notice in writing which contain sufficient information to identify the user. The notice will be processed as soon as possible.
If Data is changed or deleted, Developer may still retain some of the data to resolve disputes, enforce Developer user agreements, and comply with technical and legal requirements and constraints related to the security service.
International data processing
Because Developer operates internationally, the Developer may store and process Data within Russian Federation and other countries worldwide.
Governing Law
This Agreement shall be governed, construed, and enforced in accordance with the laws of England and Wales, without regard to its conflict of laws rules.
Our contacts
Should user have any questions or concerns about Privacy Policy or its execution do not hesitate to contact Developer at info@gamestudio.example.

Only the English version of this document has legal effect. Any translations of this document to other languages are provided for user’s convenience only
"""
)  : BaseState()
